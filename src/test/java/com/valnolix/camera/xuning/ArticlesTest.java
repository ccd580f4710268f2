/*
 * Drives the main activity under Robolectric. It switches to the second tab, checks that the
 * banner holds 5 items and clicks the second list row. It then builds DetailActivity from the
 * started intent and compares its title and body with entry 1 of ArticleModel.getData() and the
 * asset file that entry names. Finally it clicks the first banner item through
 * FragmentsTest.clickBanner and checks that the intent carries entry 0 of getData2() under
 * "model".
 */
package com.valnolix.camera.xuning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import com.valnolix.camera.xuning.activity.DetailActivity;
import com.valnolix.camera.xuning.entity.ArticleModel;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Test
    public void listItemOpensDetailWithTheArticleText() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabs.selectTab(1);
        // Advances the paused main looper by 100 ms, so delayed tasks posted after the tab switch
        // run before the banner and list are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(5, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        RecyclerView rv = main.findViewById(R.id.rv1);
        // Position 1 must already have a view holder; otherwise findViewHolderForAdapterPosition
        // returns null and the test fails with NullPointerException.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        ArticleModel expected = ArticleModel.getData().get(1);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals(expected.title, ((TextView) detail.findViewById(R.id.title)).getText().toString());
        String text;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(expected.filePath)) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Without this check, an empty asset and an empty text view would pass the next
        // comparison.
        assertFalse(text.isEmpty());
        assertEquals(text, ((TextView) detail.findViewById(R.id.content)).getText().toString());

        FragmentsTest.clickBanner(main.findViewById(R.id.banner), 0);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ArticleModel.getData2().get(0).title, ((ArticleModel) intent.getSerializableExtra("model")).title);
    }
}
