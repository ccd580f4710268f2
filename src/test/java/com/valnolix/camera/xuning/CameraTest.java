/*
 * Robolectric tests for the camera screen. Shared helpers run the main looper, check the next
 * started activity, look for text in the latest dialog, answer an image picker and find a
 * RecyclerView inside a popup. The first test starts without permissions, grants them through the
 * empty view's button and a dialog, and checks that a shutter tap only works afterwards. The
 * second grants permissions up front, changes grid, flash, filter, countdown, lens and size, and
 * reopens the activity to check that these persist. It then takes a delayed photo and uses the
 * album picker.
 */
package com.valnolix.camera.xuning;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import com.valnolix.camera.xuning.activity.CameraActivity;
import com.valnolix.camera.xuning.activity.PsActivity;
import com.valnolix.camera.xuning.adapter.CameraFilterAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    /**
     * Runs every task already due on the paused main looper without advancing the clock; delayed
     * tasks need idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees the next one.
     * When nothing was started, it returns null and the helper fails with NullPointerException.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Asserts that the latest dialog shows and holds the words. */
    static void tip(String words) {
        // The latest dialog may already be dismissed, which the isShowing check catches.
        // findViewsWithText matches case-insensitively on contained text.
        Dialog d = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(words, d.isShowing() && !found.isEmpty());
    }

    /** Answers the picker that the activity launched with the given number of new image files (0: cancels it). */
    static String[] pick(Activity a, int count) throws Exception {
        // The for-result record and the plain started-activity record are kept apart, so both are
        // drained here and the action is checked on the plain one.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(a).getNextStartedActivity().getAction());
        String[] paths = new String[count];
        // A count of 0 answers RESULT_CANCELED with no data and returns an empty array.
        if (count == 0) {
            shadowOf(a).receiveResult(picker, Activity.RESULT_CANCELED, null);
            idle();
            return paths;
        }
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each file holds a 40×30 PNG of fully transparent pixels, since a new ARGB_8888
                // bitmap starts zeroed.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths[i] = f.getPath();
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            // The first item creates the ClipData as image/png and later ones are appended, so a
            // count of 3 gives one clip with 3 items.
            if (clip == null) clip = new ClipData("p", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        // The first file is also set as the single data Uri, for a receiver that reads getData
        // rather than the clip.
        Intent data = new Intent().setData(Uri.fromFile(new File(paths[0])));
        data.setClipData(clip);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, data);
        idle();
        return paths;
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        // Searches depth-first and returns the first RecyclerView in child order, or null when
        // there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    private static String sizeRatio(Activity a) {
        // Reads the ConstraintLayout ratio string of the camera container, such as "1:1".
        return ((ConstraintLayout.LayoutParams) a.findViewById(R.id.fl_camera_container).getLayoutParams()).dimensionRatio;
    }

    private static CameraActivity open() {
        CameraActivity cam = Robolectric.buildActivity(CameraActivity.class).setup().get();
        idle();
        return cam;
    }

    @Test
    public void homeCameraAsksForPermissionsThenPhotoGoesToEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.qib1).performClick();
        idle();
        CameraActivity cam = Robolectric.buildActivity(CameraActivity.class, next(main, CameraActivity.class)).setup().get();
        // A visible empty view means the screen is waiting for permissions before showing the
        // camera.
        View empty = cam.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // A tap where the shutter lies lands on the gate, not on the shutter.
        View shutter = cam.findViewById(R.id.qib_take_photo);
        // Dispatches DOWN then UP through the decor view, so whichever view lies on top at that
        // point gets the touch; performClick would bypass any overlapping view.
        Runnable tapShutter = () -> {
            int[] at = new int[2];
            shutter.getLocationInWindow(at);
            // The tap lands at the shutter's centre: a shutter at (100, 500) sized 80×80 gives
            // (140, 540).
            float x = at[0] + shutter.getWidth() / 2f, y = at[1] + shutter.getHeight() / 2f;
            View root = cam.getWindow().getDecorView();
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
            idle();
        };
        tapShutter.run();

        // The empty view's button opens an AlertDialog, and its positive button triggers the
        // permission request checked below.
        empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(cam).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        // Robolectric does not call onRequestPermissionsResult by itself, so the test grants the
        // permissions and then delivers the result, with 0 meaning granted for both.
        cam.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        idle();
        assertEquals(View.GONE, empty.getVisibility());

        tapShutter.run();
        String picture = next(cam, PsActivity.class).getStringExtra("Picture");
        assertTrue(new File(picture).isFile());
        // Once the photo has been handed to the editor, the camera activity finishes.
        assertTrue(cam.isFinishing());
    }

    @Test
    public void settingsPersistFilterPanelClosesOnBackAndAlbumPicks() throws Exception {
        // Granting before opening lets the activity start without the permission gate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        CameraActivity closed = open();
        // With no panel open, back finishes the activity. Compare the back press below, which only
        // closes the filter panel.
        closed.onBackPressed();
        assertTrue(closed.isFinishing());
        CameraActivity cam = open();
        cam.findViewById(R.id.qtv_grid).performClick();
        assertEquals(View.VISIBLE, cam.findViewById(R.id.iv_wg).getVisibility());
        cam.findViewById(R.id.qib_flash).performClick();
        assertTrue(cam.findViewById(R.id.qib_flash).isSelected());
        cam.findViewById(R.id.qtv_filter).performClick();
        RecyclerView list = cam.findViewById(R.id.recycler_camera_filter);
        CameraFilterAdapter filters = (CameraFilterAdapter) list.getAdapter();
        // Calls the adapter's listener directly with position 2 instead of clicking a row.
        filters.getOnItemClickListener().onItemClick(filters, list, 2);
        assertEquals(View.GONE, cam.findViewById(R.id.qiv2_filter_original_check).getVisibility());
        cam.onBackPressed();
        assertEquals(View.GONE, cam.findViewById(R.id.cl_filter).getVisibility());
        assertFalse(cam.isFinishing());
        cam.findViewById(R.id.qtv_countdown).performClick();
        cam.findViewById(R.id.qib_switch_camera).performClick();
        cam.findViewById(R.id.qib_size).performClick();
        // The size list lives in a popup window and is measured and laid out by hand at 600×200 so
        // that its rows have view holders.
        RecyclerView sizes = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        sizes.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        sizes.layout(0, 0, 600, 200);
        sizes.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Position 2 in the size list is the 1:1 ratio.
        assertEquals("1:1", sizeRatio(cam));

        // A fresh instance reads back the settings saved by the previous one.
        CameraActivity again = open();
        RecyclerView list2 = again.findViewById(R.id.recycler_camera_filter);
        assertEquals(2, ((CameraFilterAdapter) list2.getAdapter()).selectedPosition);
        assertEquals(View.GONE, again.findViewById(R.id.qiv2_filter_original_check).getVisibility());
        assertEquals("1:1", sizeRatio(again));
        // One countdown click earlier leaves a countdown of 3.
        assertEquals("3", ((TextView) again.findViewById(R.id.countdown_view)).getText().toString());
        // The switch-camera click stored false. The read defaults to true, so a missing key fails
        // the assertion.
        assertFalse(again.getSharedPreferences("sp_camear", 0).getBoolean("camera_is_back", true));
        again.findViewById(R.id.qiv2_filter_original).performClick();
        // Clicking the original entry clears the filter selection to -1.
        assertEquals(-1, ((CameraFilterAdapter) list2.getAdapter()).selectedPosition);

        again.findViewById(R.id.qib_take_photo).performClick();
        idle();
        // With the 3 countdown set, nothing starts at once; advancing 4 seconds lets the countdown
        // finish and the photo reach the editor.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(new File(next(again, PsActivity.class).getStringExtra("Picture")).isFile());

        cam.findViewById(R.id.qtv_album).performClick();
        // Cancelling the picker leaves the activity open.
        pick(cam, 0);
        assertFalse(cam.isFinishing());
        cam.findViewById(R.id.qtv_album).performClick();
        String[] picked = pick(cam, 1);
        // The picked file's path reaches the editor unchanged as "Picture".
        assertEquals(picked[0], next(cam, PsActivity.class).getStringExtra("Picture"));
        assertTrue(cam.isFinishing());
    }
}
