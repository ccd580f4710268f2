/*
 * Hosts single pages in MainActivity and checks where their taps lead: video lists to the player,
 * image categories and search to preview and search screens, and the matting and editing grids to
 * their tools once a picture is picked. host adds the page straight into the content area and
 * idles a second for posted work. tap calls a list's item-click listener directly, so no layout is
 * needed. clickBanner is shared with JigsawTest.
 */
package com.valnolix.camera.xuning;

import static com.valnolix.camera.xuning.CameraTest.idle;
import static com.valnolix.camera.xuning.CameraTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnolix.camera.xuning.activity.MattingActivity;
import com.valnolix.camera.xuning.activity.PsStickerActivity;
import com.valnolix.camera.xuning.activity.SearchActivity;
import com.valnolix.camera.xuning.activity.VideoPlayer;
import com.valnolix.camera.xuning.entity.DataModel;
import com.valnolix.camera.xuning.entity.VideoModel;
import com.valnolix.camera.xuning.fragment.EditFragment;
import com.valnolix.camera.xuning.fragment.ImageFragment;
import com.valnolix.camera.xuning.fragment.Page3Fragment;
import com.valnolix.camera.xuning.fragment.TabFrament;
import com.valnolix.camera.xuning.image.ImageRepository;
import com.valnolix.camera.xuning.image.MattingHolder;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The pages no tab shows yet, each hosted in the app's main screen. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * Host of the page under test; set by show so each test reads started intents from it.
     */
    private MainActivity main;

    /** The app's main screen showing the page. */
    static MainActivity host(Fragment f) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow adds the page at once, so its view exists before the looper is idled.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Idling for a full second also runs work posted with a delay, not just what is ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    private View show(Fragment f) {
        main = host(f);
        return f.requireView();
    }

    /** Taps the banner page of the given (real) position. */
    static void clickBanner(View root, int position) {
        Banner<?, ?> banner = root.findViewById(R.id.banner);
        // Adapter positions run one ahead of real positions, so real 1 is adapter 2; no animation,
        // so the page is current at once.
        banner.setCurrentItem(position + 1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(position + 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Calls the listener directly instead of clicking a row, so the list never has to be laid
        // out.
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void videoPagesHandTheTappedVideoToThePlayer() {
        TabFrament tab = new TabFrament();
        show(tab);
        // Taps the second video in the first child page's list.
        tap(tab.getChildFragmentManager().getFragments().get(0).requireView(), R.id.list1, 1);
        Intent intent = next(main, VideoPlayer.class);
        // The same index in VideoModel.getVideos() must give the url and title sent.
        VideoModel video = VideoModel.getVideos().get(1);
        assertEquals(video.url, intent.getStringExtra("url"));
        assertEquals(video.title, intent.getStringExtra("title"));
    }

    @Test
    public void imagesByCategorySearchAndPreview() {
        View root = show(new ImageFragment());
        // Choosing category 1 fills the picture list.
        tap(root, R.id.checkList, 1);
        List<DataModel> shown = ((BaseQuickAdapter<DataModel, ?>) ((RecyclerView) root.findViewById(R.id.rv)).getAdapter()).getData();
        assertFalse(shown.isEmpty());
        // The first shown picture must match the first picture ImageRepository.loadImages gives
        // for that category name.
        assertEquals(ImageRepository.loadImages("游戏").get(0).img, shown.get(0).img);
        tap(root, R.id.rv, 0);
        assertEquals(shown.get(0).content, next(main, e.a.a.PreviewActivity.class).getStringExtra("image"));

        root.findViewById(R.id.qib_search).performClick();
        // Searching with an empty field only shows a toast and starts nothing.
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        EditText search = root.findViewById(R.id.search);
        search.setText("相机");
        root.findViewById(R.id.qib_search).performClick();
        idle();
        assertEquals("相机", next(main, SearchActivity.class).getStringExtra("title"));
        // The keyboard's Enter searches the same way.
        search.setText("");
        // Reset so the next toast check cannot pass on the earlier toast.
        ShadowToast.reset();
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        search.setText("风景");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals("风景", next(main, SearchActivity.class).getStringExtra("title"));
    }

    @Test
    public void mattingStartPicksThePictureToCutOut() throws Exception {
        MattingHolder.mattingBitmap = null;
        View start = show(new Page3Fragment()).findViewById(R.id.qib_start);
        start.performClick();
        idle();
        // Picking no picture starts nothing; picking one starts matting and fills the holder.
        CameraTest.pick(main, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        start.performClick();
        idle();
        CameraTest.pick(main, 1);
        next(main, MattingActivity.class);
        assertNotNull(MattingHolder.mattingBitmap);
    }

    @Test
    public void editToolGridPicksThePictureForTheTool() throws Exception {
        View root = show(new EditFragment());
        tap(root, R.id.funList, 0);
        CameraTest.pick(main, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(root, R.id.funList, 0);
        String[] picked = CameraTest.pick(main, 1);
        // The sticker tool gets the path of the first picked picture.
        assertEquals(picked[0], next(main, PsStickerActivity.class).getStringExtra("Picture"));
    }
}
