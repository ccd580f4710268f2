/*
 * Drives the editing hub and each editing tool against a 40 by 30 red PNG written before every
 * test, then checks what each tool hands on. The hub is tapped to get a tool's intent, the tool is
 * built from that intent, an edit is made with touches or list taps, and confirmAndSave clicks
 * done, accepts the dialog and decodes the file passed to PsSaveActivity. Saved widths of 40, or
 * 30 after a square crop, show the edit kept the picture's size. Because loading runs on the main
 * looper, await repeatedly idles it until a condition holds.
 */
package com.valnolix.camera.xuning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import com.valnolix.camera.xuning.activity.FrameActivity;
import com.valnolix.camera.xuning.activity.FramePhotoActivity;
import com.valnolix.camera.xuning.activity.MaskActivity;
import com.valnolix.camera.xuning.activity.MaskShapeActivity;
import com.valnolix.camera.xuning.activity.MattingActivity;
import com.valnolix.camera.xuning.activity.PsActivity;
import com.valnolix.camera.xuning.activity.PsCropActivity;
import com.valnolix.camera.xuning.activity.PsFilterActivity;
import com.valnolix.camera.xuning.activity.PsGraffitiActivity;
import com.valnolix.camera.xuning.activity.PsMosaicActivity;
import com.valnolix.camera.xuning.activity.PsSaveActivity;
import com.valnolix.camera.xuning.activity.PsStickerActivity;
import com.valnolix.camera.xuning.activity.PsTxtActivity;
import com.valnolix.camera.xuning.activity.PsVignetteActivity;
import com.valnolix.camera.xuning.activity.SpaceCanvasActivity;
import com.valnolix.camera.xuning.entity.ParamsModel;
import com.valnolix.camera.xuning.image.MattingHolder;
import com.zero.magicshow.widget.MattingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Each test gets a fresh application, so the picture is rewritten before every one.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {
    /**
     * Absolute path of the picture written for the current test; passed as the Picture extra and
     * compared against what screens hand on.
     */
    private String picture;

    @Before
    public void writePicture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        // The 40 by 30 size is what later assertions rely on: 40 is the width a saved edit must
        // keep and 30 the side of a square crop.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set only after the stream closes, so the file is complete before any screen reads it.
        picture = file.getPath();
    }

    /**
     * Package-private so other tests reuse it. Polls up to 300 times, idling the main looper and
     * sleeping 10 ms between checks, so it waits at least three seconds before failing with "timed
     * out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        fail("timed out");
    }

    private static void clickItem(Activity activity, int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // Robolectric lays out nothing by itself, so the list is measured and laid out by hand on
        // a 2000 by 400 area; without that, findViewHolderForAdapterPosition returns null and the
        // click throws.
        recycler.scrollToPosition(position);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 2000, 400);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted, such as starting an activity or showing a preview.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PsActivity hub() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsActivity.class).putExtra("Picture", picture);
        // Built with the written picture so each tool the hub opens gets its path.
        return Robolectric.buildActivity(PsActivity.class, intent).setup().get();
    }

    /** Taps tool [position] in the hub and returns the intent it started. */
    private static Intent openFrom(PsActivity hub, int position) {
        clickItem(hub, R.id.recycler_ps, position);
        // Takes the intent off the started-activity queue, so repeated taps on one hub each return
        // only their own intent.
        return shadowOf(hub).getNextStartedActivity();
    }

    private Intent openFromHub(int position) {
        return openFrom(hub(), position);
    }

    private static void confirm(Activity tool) {
        // Fails with a ClassCastException unless the done click shows an AlertDialog; tools with
        // nothing edited close without one.
        tool.findViewById(R.id.top_bar_right_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms saving and returns the picture handed to the save screen. */
    private static Bitmap confirmAndSave(Activity tool) throws InterruptedException {
        confirm(tool);
        // One-element array so the lambda can hand the intent back out.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(tool).getNextStartedActivity()) != null);
        assertEquals(PsSaveActivity.class.getName(), started[0].getComponent().getClassName());
        // Decodes the file named by the save intent, so the caller can check the saved picture's
        // size.
        return BitmapFactory.decodeFile(started[0].getStringExtra("Picture"));
    }

    private <T extends Activity> T startTool(Class<T> type, Intent intent) throws InterruptedException {
        T tool = Robolectric.buildActivity(type, intent).setup().get();
        // Idles once more so loading that setup posted has run before the test touches the tool.
        shadowOf(Looper.getMainLooper()).idle();
        return tool;
    }

    @Test
    public void hubOpensEachToolWithThePicture() throws Exception {
        // Hub positions 0 to 8 must match this order; position 9, the matting tool, is checked on
        // its own.
        Class<?>[] tools = {PsFilterActivity.class, PsStickerActivity.class, PsTxtActivity.class, PsCropActivity.class,
                PsVignetteActivity.class, PsMosaicActivity.class, PsGraffitiActivity.class, FrameActivity.class, MaskActivity.class};
        PsActivity hub = hub();
        for (int i = 0; i < tools.length; i++) {
            Intent intent = openFrom(hub, i);
            assertEquals(tools[i].getName(), intent.getComponent().getClassName());
            assertEquals(picture, intent.getStringExtra("Picture"));
            @SuppressWarnings("unchecked")
            Activity tool = startTool((Class<Activity>) tools[i], intent);
            assertFalse(tools[i].getName(), tool.isFinishing());
            // FrameActivity is left open here; its done button is covered by the frame test, where
            // it asks to save.
            if (tool instanceof FrameActivity) continue;
            // Nothing edited yet: "done" closes the tool without asking to save.
            tool.findViewById(R.id.top_bar_right_image).performClick();
            assertTrue(tools[i].getName(), tool.isFinishing());
        }
    }

    @Test
    public void hubHandsMattingItsBitmap() {
        // Cleared so the width check reads only the bitmap the hub stores.
        MattingHolder.mattingBitmap = null;
        Intent intent = openFromHub(9);
        assertEquals(MattingActivity.class.getName(), intent.getComponent().getClassName());
        // 40 is the written picture's width, so the holder got the picture itself.
        assertEquals(40, MattingHolder.mattingBitmap.getWidth());
    }

    /** Native graphics, so that marks reach the mask's pixels (native decoding fails here: the bitmap is made, not read). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mattingSavesOnlyAMarkedArea() throws Exception {
        // Created, not decoded, because native decoding fails here; a blank 40 by 30 bitmap is
        // enough to mark on.
        MattingHolder.mattingBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        MattingActivity tool = startTool(MattingActivity.class, new Intent(RuntimeEnvironment.getApplication(), MattingActivity.class));
        // Confirming with no marks shows a tip and saves nothing.
        confirm(tool);
        CameraTest.tip("请先绘制抠图区域");
        View view = tool.findViewById(R.id.matting_view);
        // A down and up at the view's centre make one mark.
        Runnable mark = () -> {
            float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        };
        mark.run();
        // Back first drops the marks and stays.
        tool.onBackPressed();
        assertFalse(tool.isFinishing());
        assertTrue(((MattingView) view).isUnedited());
        // Marks again, since back cleared the first one, then confirms.
        mark.run();
        confirm(tool);
        await(tool::isFinishing);
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        // Exactly one file must be in the image directory, so this save is the only one made.
        assertEquals(1, new File(App.getInstance().getImagePath()).listFiles().length);
    }

    @Test
    public void stickerTextLightMosaicAndMaskSaveTheirEdit() throws Exception {
        // Positions in hub order: sticker, text, vignette, mosaic and mask.
        for (int position : new int[]{1, 2, 4, 5, 8}) {
            Intent intent = openFromHub(position);
            Activity tool = startTool(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            // The mask tool shows its picture in mask_shape; the others use image.
            ImageView image = tool.findViewById(position == 8 ? R.id.mask_shape : R.id.image);
            // Waits for a drawable and a non-zero width, since edits need the picture loaded and
            // laid out.
            await(() -> image.getDrawable() != null && image.getWidth() > 0);
            if (position == 1) clickItem(tool, R.id.recycler_sticker, 0);
            if (position == 4) clickItem(tool, R.id.recycler_light, 0);
            if (position == 8) clickItem(tool, R.id.recycler_mask_shape, 0);
            if (position == 5) {
                // A short stroke from (5,5) to (9,9) on the picture marks one mosaic area.
                image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
                image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 9, 9, 0));
            }
            if (position == 2) {
                tool.findViewById(R.id.over).performClick();
                Dialog input = ShadowDialog.getLatestDialog();
                ArrayList<View> ok = new ArrayList<>();
                input.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
                ok.get(0).performClick();
                // Accepting empty text shows a toast and leaves the input dialog open.
                assertEquals("请输入文字！", ShadowToast.getTextOfLatestToast());
                assertTrue(input.isShowing());
                ((EditText) ((ViewGroup) ok.get(0).getParent()).getChildAt(0)).setText("你好");
                ok.get(0).performClick();
                assertFalse(input.isShowing());
            }
            // Every saved edit must keep the source width of 40.
            assertEquals(intent.getComponent().getClassName(), 40, confirmAndSave(tool).getWidth());
        }
    }

    @Test
    public void filterSavesTheFilteredPicture() throws Exception {
        PsFilterActivity tool = startTool(PsFilterActivity.class, openFromHub(0));
        ImageView image = tool.findViewById(R.id.image);
        await(() -> image.getDrawable() != null);
        // Position 1 is used so that a filter is actually picked.
        clickItem(tool, R.id.recycler_filter, 1);
        // The picked filter previews on the picture (Robolectric's legacy canvas draws no colour filters).
        assertNotNull(image.getColorFilter());
        Bitmap saved = confirmAndSave(tool);
        assertEquals(40, saved.getWidth());
    }

    @Test
    public void graffitiSavesAfterAStroke() throws Exception {
        PsGraffitiActivity tool = startTool(PsGraffitiActivity.class, openFromHub(6));
        View graffiti = tool.findViewById(R.id.graffiti);
        // The graffiti view is waited for until it is visible, since strokes land only then.
        await(() -> graffiti.getVisibility() == View.VISIBLE);
        graffiti.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        graffiti.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 9, 9, 0));
        assertEquals(40, confirmAndSave(tool).getWidth());
    }

    @Test
    public void cropSavesTheChosenRatio() throws Exception {
        PsCropActivity tool = startTool(PsCropActivity.class, openFromHub(3));
        await(() -> ((ImageView) tool.findViewById(R.id.image)).getDrawable() != null);
        ((RadioGroup) tool.findViewById(R.id.ratio_group)).check(2);
        Bitmap saved = confirmAndSave(tool);
        // A 40 by 30 picture cropped to a square keeps its short side, giving 30 by 30.
        assertEquals(30, saved.getWidth());
        assertEquals(30, saved.getHeight());
    }

    @Test
    public void frameSubScreensHandTheModelOnAndTheFrameSaves() throws Exception {
        FrameActivity frame = startTool(FrameActivity.class, openFromHub(7));
        frame.findViewById(R.id.btn_shape).performClick();
        Intent shapeIntent = shadowOf(frame).getNextStartedActivity();
        assertEquals(MaskShapeActivity.class.getName(), shapeIntent.getComponent().getClassName());
        assertEquals(picture, shapeIntent.getStringExtra("Picture"));

        MaskShapeActivity shape = startTool(MaskShapeActivity.class, shapeIntent);
        // Picks shape 2, which the frame must pass on to the canvas screen.
        clickItem(shape, R.id.recycler_mask_shape, 2);
        shape.findViewById(R.id.top_bar_right_image).performClick();
        // Result code 1 is what this flow treats as accepted; receiveResult hands the shape
        // screen's result intent back to the frame.
        assertEquals(1, shadowOf(shape).getResultCode());
        shadowOf(frame).receiveResult(shapeIntent, 1, shadowOf(shape).getResultIntent());

        frame.findViewById(R.id.btn_canvas).performClick();
        Intent canvasIntent = shadowOf(frame).getNextStartedActivity();
        ParamsModel sent = canvasIntent.getParcelableExtra("Model");
        // The model sent to the canvas carries shape position 2 and its mask resource.
        assertEquals(2, sent.maskPosition);
        assertEquals(R.mipmap.ic_mask_big03, sent.mask);
        SpaceCanvasActivity canvas = startTool(SpaceCanvasActivity.class, canvasIntent);
        // An up event at the colour list's left edge picks a colour; the photo model below shows
        // it as black.
        canvas.findViewById(R.id.color_list).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 5, 0));
        canvas.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals(1, shadowOf(canvas).getResultCode());
        shadowOf(frame).receiveResult(canvasIntent, 1, shadowOf(canvas).getResultIntent());

        frame.findViewById(R.id.btn_frame).performClick();
        Intent photoIntent = shadowOf(frame).getNextStartedActivity();
        ParamsModel model = photoIntent.getParcelableExtra("Model");
        // Both the canvas colour and the earlier shape reach the photo screen.
        assertEquals(Color.BLACK, model.maskColor);
        assertEquals(2, model.maskPosition);
        FramePhotoActivity photo = startTool(FramePhotoActivity.class, photoIntent);
        await(() -> ((ImageView) photo.findViewById(R.id.ivBitmap)).getDrawable() != null);
        clickItem(photo, R.id.recycler_frame_photo, 0);
        // Picking frame 0 makes the frame view visible.
        assertEquals(View.VISIBLE, photo.findViewById(R.id.frame).getVisibility());
        photo.findViewById(R.id.top_bar_right_image).performClick();
        await(photo::isFinishing);
        // The photo screen opens PsSaveActivity for a result before it finishes.
        assertEquals(PsSaveActivity.class.getName(), shadowOf(photo).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The padding bar moves while no picture has loaded (here one that can't be read).
        FramePhotoActivity unread = startTool(FramePhotoActivity.class, new Intent(photoIntent).putExtra("Picture", picture + ".none"));
        ((SeekBar) unread.findViewById(R.id.sb_position)).setProgress(40);
        // The label follows the bar even though the ".none" path leaves no picture loaded.
        assertEquals("40", ((TextView) unread.findViewById(R.id.tv_position)).getText().toString());

        // The frame screen's own done button then asks to save and reaches the save screen.
        assertNotNull(confirmAndSave(frame));
    }
}
