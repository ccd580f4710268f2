/*
 * Checks that editing screens started without the picture they need end themselves, and that the
 * detail and player screens stay open but show nothing. Every screen is built through start, which
 * gives a bare intent its target class.
 */
package com.valnolix.camera.xuning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import arg.nsia.ibrzhaoz.R;

import com.valnolix.camera.xuning.activity.DetailActivity;
import com.valnolix.camera.xuning.activity.JigsawActivity;
import com.valnolix.camera.xuning.activity.MaskShapeActivity;
import com.valnolix.camera.xuning.activity.MattingActivity;
import com.valnolix.camera.xuning.activity.PsFilterActivity;
import com.valnolix.camera.xuning.activity.SpaceCanvasActivity;
import com.valnolix.camera.xuning.activity.VideoPlayer;
import com.valnolix.camera.xuning.image.MattingHolder;
import com.video.playerplug.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens started without what they need. */
@RunWith(RobolectricTestRunner.class)
public class EdgeCasesTest {
    /**
     * Context used only to aim each intent at its screen class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Lets an empty Intent stand for a launch with no extras; setup() drives the screen through
     * create, start and resume before it is returned.
     */
    private Activity start(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    @Test
    public void screensWithoutTheirInputCloseOrShowNothing() {
        // The holder is a static field, so it is cleared first to keep a bitmap from another test
        // from reaching MattingActivity in the loop.
        MattingHolder.mattingBitmap = null;
        assertTrue(start(PsFilterActivity.class, new Intent()).isFinishing());
        for (Class<? extends Activity> type : new Class[]{SpaceCanvasActivity.class, MaskShapeActivity.class, JigsawActivity.class, MattingActivity.class}) {
            // The Picture extra names a relative path with no file behind it, so each screen gets
            // a name but nothing it can load; the class name is the failure message.
            assertTrue(type.getName(), start(type, new Intent().putExtra("Picture", "p.png")).isFinishing());
        }
        // Unlike the editors, the detail screen stays open and leaves its content text empty.
        Activity detail = start(DetailActivity.class, new Intent());
        assertFalse(detail.isFinishing());
        assertEquals("", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        Activity player = start(VideoPlayer.class, new Intent().putExtra("title", "t"));
        assertFalse(((NiceVideoPlayer) player.findViewById(R.id.video_player)).isPlaying());
        assertFalse(player.isFinishing());
    }
}
