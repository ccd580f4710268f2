/*
 * Runs the jigsaw flow from the editing page's banner to saving. The template screen insists on a
 * template and on as many pictures as the layout has areas; the puzzle screen then refuses
 * replace, rotate and flip with no piece selected, lets a selected piece be acted on, and changes
 * line size and corner radius through one degree bar before saving.
 */
package com.valnolix.camera.xuning;

import static com.valnolix.camera.xuning.CameraTest.idle;
import static com.valnolix.camera.xuning.CameraTest.next;
import static com.valnolix.camera.xuning.CameraTest.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import com.valnolix.camera.xuning.activity.JigsawActivity;
import com.valnolix.camera.xuning.activity.JigsawModelActivity;
import com.valnolix.camera.xuning.activity.PsSaveActivity;
import com.valnolix.camera.xuning.adapter.JigsawAdapter;
import com.valnolix.camera.xuning.fragment.EditFragment;
import com.valnolix.spell.puzzleplug.PuzzleLayout;
import com.valnolix.spell.puzzleplug.PuzzlePiece;
import com.valnolix.spell.puzzleplug.SquarePuzzleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Works against the editing page hosted by FragmentsTest.host.
 */
@RunWith(RobolectricTestRunner.class)
public class JigsawTest {

    /**
     * Presses the bar 300 px in and slides to its left end, enough to move the degree bar's value.
     */
    private static void drag(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 0, 5, 0));
    }

    @Test
    public void editBannerTemplateThenPickedPicturesThenPuzzleSaves() throws Exception {
        EditFragment edit = new EditFragment();
        MainActivity main = FragmentsTest.host(edit);
        // The banner page at real position 1 leads to the template list.
        FragmentsTest.clickBanner(edit.requireView(), 1);
        JigsawModelActivity models = Robolectric.buildActivity(JigsawModelActivity.class, next(main, JigsawModelActivity.class)).setup().get();
        idle();
        // Going on with no template chosen shows a tip and starts nothing.
        models.findViewById(R.id.top_bar_right_text).performClick();
        tip("请先选择模板");
        assertNull(shadowOf(models).getNextStartedActivity());

        RecyclerView list = models.findViewById(R.id.recycler_jigsaw);
        JigsawAdapter adapter = (JigsawAdapter) list.getAdapter();
        // The last template is chosen; its area count decides how many pictures must be picked.
        int position = adapter.getItemCount() - 1;
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
        PuzzleLayout layout = adapter.getItem(position);
        // Fewer pictures than areas count as no pick.
        models.findViewById(R.id.top_bar_right_text).performClick();
        // One picture short of the area count is treated as no pick.
        CameraTest.pick(models, layout.getAreaCount() - 1);
        assertNull(shadowOf(models).getNextStartedActivity());
        models.findViewById(R.id.top_bar_right_text).performClick();
        CameraTest.pick(models, layout.getAreaCount());
        Intent intent = next(models, JigsawActivity.class);
        // The jigsaw screen gets one picture for each area.
        assertEquals(layout.getAreaCount(), intent.getParcelableArrayListExtra("MediaModel").size());

        JigsawActivity jigsaw = Robolectric.buildActivity(JigsawActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits until the loading dialog closes before touching the tools.
        EditorToolsTest.await(() -> !loading.isShowing());
        String[] tips = {"请先选中要替换的图片", "请先选中要旋转的图片", "请先选中要镜像的图片", "请先选中要翻转的图片"};
        int[] tools = {R.id.qtv_replace, R.id.qtv_rotate, R.id.qtv_flip_horizontal, R.id.qtv_flip_vertical};
        for (int i = 0; i < tools.length; i++) {
            jigsaw.findViewById(tools[i]).performClick();
            tip(tips[i]);
        }
        SquarePuzzleView puzzle = jigsaw.findViewById(R.id.puzzle_view);
        // A press near the top-left corner selects the piece there.
        puzzle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3, 3, 0));
        PuzzlePiece piece = puzzle.getHandlingPiece();
        Dialog lastTip = ShadowDialog.getLatestDialog();
        for (int tool : tools) if (tool != R.id.qtv_replace) jigsaw.findViewById(tool).performClick();
        // With a piece selected, rotate and the two flips show no new dialog, so the latest dialog
        // is still the last tip.
        assertSame(lastTip, ShadowDialog.getLatestDialog());
        jigsaw.findViewById(R.id.qtv_replace).performClick();
        CameraTest.pick(jigsaw, 1);
        // Replacing with a newly picked picture swaps the handled piece.
        EditorToolsTest.await(() -> puzzle.getHandlingPiece() != piece);

        jigsaw.findViewById(R.id.qtv_puzzle5).performClick();
        drag(jigsaw.findViewById(R.id.degree_seek_bar));
        // The puzzle5 tool makes the bar set line size, which must grow past 4; the puzzle6 tool
        // makes it set corner radius.
        assertTrue(puzzle.getLineSize() > 4);
        jigsaw.findViewById(R.id.qtv_puzzle6).performClick();
        drag(jigsaw.findViewById(R.id.degree_seek_bar));
        assertTrue(puzzle.getPieceRadian() > 0);

        jigsaw.findViewById(R.id.top_bar_right_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] save = {null};
        EditorToolsTest.await(() -> (save[0] = shadowOf(jigsaw).getNextStartedActivity()) != null);
        assertEquals(PsSaveActivity.class.getName(), save[0].getComponent().getClassName());
    }
}
