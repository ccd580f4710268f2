package com.valnolix.camera.xuning;

import static com.valnolix.camera.xuning.CameraTest.idle;
import static com.valnolix.camera.xuning.CameraTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valnolix.camera.xuning.activity.JigsawActivity;
import com.valnolix.camera.xuning.activity.JigsawModelActivity;
import com.valnolix.camera.xuning.activity.PsSaveActivity;
import com.valnolix.camera.xuning.adapter.JigsawAdapter;
import com.valnolix.spell.puzzleplug.PuzzleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JigsawTest {

    private static void errorTip(Dialog before) {
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof QMUITipDialog && tip.isShowing());
        assertNotSame(before, tip);
    }

    @Test
    public void templateThenPickedPicturesThenPuzzleSaves() throws Exception {
        JigsawModelActivity models = Robolectric.buildActivity(JigsawModelActivity.class).setup().get();
        idle();
        models.findViewById(R.id.top_bar_right_text).performClick();
        errorTip(null);
        assertEquals(null, shadowOf(models).getNextStartedActivityForResult());

        RecyclerView list = models.findViewById(R.id.recycler_jigsaw);
        JigsawAdapter adapter = (JigsawAdapter) list.getAdapter();
        int position = adapter.getItemCount() - 1;
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
        PuzzleLayout layout = adapter.getItem(position);
        models.findViewById(R.id.top_bar_right_text).performClick();
        CameraTest.pick(models, layout.getAreaCount());
        Intent intent = next(models, JigsawActivity.class);
        assertEquals(layout.getAreaCount(), intent.getParcelableArrayListExtra("MediaModel").size());

        JigsawActivity jigsaw = Robolectric.buildActivity(JigsawActivity.class, intent).setup().get();
        idle();
        assertFalse(jigsaw.isFinishing());
        Dialog loading = ShadowDialog.getLatestDialog();
        jigsaw.findViewById(R.id.qtv_rotate).performClick();
        errorTip(loading);

        jigsaw.findViewById(R.id.top_bar_right_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult save = null;
        for (int i = 0; i < 100 && save == null; i++) {
            Thread.sleep(20);
            idle();
            save = shadowOf(jigsaw).getNextStartedActivityForResult();
        }
        assertEquals(PsSaveActivity.class.getName(), save.intent.getComponent().getClassName());
    }
}
