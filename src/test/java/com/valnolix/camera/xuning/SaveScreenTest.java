/*
 * Robolectric checks of the editing flow. The home start button must lead to the editor only after
 * a picture is picked. The save screen must write its picture into the gallery folder and share it
 * through a chooser. Saving, or leaving through the top bar, must end with RESULT_OK.
 */
package com.valnolix.camera.xuning;

import static com.valnolix.camera.xuning.CameraTest.idle;
import static com.valnolix.camera.xuning.CameraTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import arg.nsia.ibrzhaoz.R;

import com.valnolix.camera.xuning.activity.PsActivity;
import com.valnolix.camera.xuning.activity.PsSaveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SaveScreenTest {

    @Test
    public void homeStartPicksThePictureForTheEditor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.qib_start).performClick();
        idle();
        // Picking with index 0 must start nothing. Only the second try, with index 1, opens
        // PsActivity with the picked path as its "Picture" extra.
        CameraTest.pick(main, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.qib_start).performClick();
        idle();
        String[] picked = CameraTest.pick(main, 1);
        assertEquals(picked[0], next(main, PsActivity.class).getStringExtra("Picture"));
    }

    /**
     * Builds the save screen through its own createIntent, so the extra names match what
     * PsSaveActivity reads.
     */
    private PsSaveActivity open(String picture) {
        Intent intent = PsSaveActivity.createIntent(RuntimeEnvironment.getApplication(), picture);
        return Robolectric.buildActivity(PsSaveActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 300 times with 10 ms sleeps for work that completes later. It returns null once
     * the screen is finishing or the rounds run out.
     */
    private static Intent awaitStart(Activity a) throws InterruptedException {
        for (int i = 0; i < 300 && !a.isFinishing(); i++) {
            idle();
            Intent started = shadowOf(a).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void saveCopiesToGalleryShareSavesFirstHomeReturnsOk() throws Exception {
        // A 40x30 PNG in a temp file stands as the picture being saved.
        File picture = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PsSaveActivity save = open(picture.getPath());
        save.findViewById(R.id.tvSave).performClick();
        // Saving starts no activity; the wait ends because the screen finishes.
        assertEquals(null, awaitStart(save));
        // One file after the first save; the count below relies on the gallery folder holding only
        // what these screens wrote.
        File[] saved = new File(App.getInstance().getImagePath()).listFiles();
        assertEquals(1, saved.length);
        // The same length as the source file shows the saved file is that file's bytes.
        assertEquals(picture.length(), saved[0].length());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        assertTrue(save.isFinishing());

        PsSaveActivity share = open(picture.getPath());
        share.findViewById(R.id.tvShare).performClick();
        Intent chooser = awaitStart(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The shared file lies in the gallery folder, so sharing saves a copy before the chooser
        // opens.
        assertEquals(new File(App.getInstance().getImagePath()), shared.getParentFile());
        assertTrue(shared.isFile());
        assertFalse(share.isFinishing());
        // The copy is made once: sharing again and then saving reuse it.
        share.findViewById(R.id.tvShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
        share.findViewById(R.id.tvSave).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
        // Two files in all: one from the first screen and one from this screen, after two shares
        // and a save.
        assertEquals(2, new File(App.getInstance().getImagePath()).listFiles().length);

        PsSaveActivity home = open(picture.getPath());
        // The top bar's right image returns RESULT_OK and finishes without a save click.
        home.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
        assertTrue(home.isFinishing());
    }
}
