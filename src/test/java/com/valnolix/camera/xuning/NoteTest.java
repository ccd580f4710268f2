/*
 * Checks that the home note button opens the notes screen, that adding empty text stores nothing,
 * and that an added note is kept in LitePal and reappears in a second notes screen built from the
 * same intent.
 */
package com.valnolix.camera.xuning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import com.valnolix.camera.xuning.activity.NoteActivity;
import com.valnolix.camera.xuning.adapter.NoteAdapter;
import com.valnolix.camera.xuning.entity.LogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoteTest {

    /**
     * Reads the notes list's adapter, whose data is what the screen shows.
     */
    private static NoteAdapter adapter(NoteActivity a) {
        return (NoteAdapter) ((RecyclerView) a.findViewById(R.id.rv)).getAdapter();
    }

    @Test
    public void homeNoteButtonOpensNotesThatAreStored() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.qib2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), intent.getComponent().getClassName());
        // The screen gets its title through the noteEventStr extra.
        assertEquals("笔记", intent.getStringExtra("noteEventStr"));

        NoteActivity notes = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        notes.findViewById(R.id.btn_add).performClick();
        CameraTest.tip("请输入笔记内容");
        // Empty text stores nothing in the database.
        assertEquals(0, LitePal.findAll(LogModel.class).size());
        ((EditText) notes.findViewById(R.id.et_content)).setText("逆光拍人像");
        notes.findViewById(R.id.btn_add).performClick();
        assertEquals(1, adapter(notes).getData().size());

        // A new screen from the same intent must load the note from storage, not from the first
        // screen's list.
        NoteActivity reopened = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        assertEquals("逆光拍人像", adapter(reopened).getData().get(0).getContent());
    }
}
