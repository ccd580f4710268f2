/*
 * Shows notes stored through LitePal as LogModel rows and adds new ones, each a text plus an
 * optional picture picked with the media picker. Adding saves the row with the current date,
 * clears the form and reloads the whole list. loadNotes reverses that list so the newest note
 * comes first.
 */
package com.valnolix.camera.xuning.activity;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import com.bumptech.glide.Glide;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.adapter.NoteAdapter;
import com.valnolix.camera.xuning.base.BaseActivity;
import com.valnolix.camera.xuning.entity.LogModel;

import org.litepal.LitePal;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Notes kept with LitePal, newest first; a note is a text with an optional picture.
 */
public class NoteActivity extends BaseActivity {
    private final NoteAdapter adapter = new NoteAdapter();
    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;
    /**
     * The picture path for the next note. The picker callback sets it, and it becomes null again
     * after each save.
     */
    private String picture;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        String title = getIntent().getStringExtra("noteEventStr");
        // Callers may pass their own title under "noteEventStr"; without it the default title is
        // used.
        topBar.setTitle(title == null ? "笔记" : title).setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_layout);
        ImageView ivPic = findViewById(R.id.iv_pic);
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), r -> {
            // isPicker() is false when nothing was chosen, so cancelling the picker keeps any
            // picture picked earlier.
            if (r.isPicker()) {
                picture = r.getFirstPath();
                Glide.with(this).load(picture).into(ivPic);
            }
        });
        ivPic.setOnClickListener(v -> pickerLauncher.launch(new MediaPickerParameter()));
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_add).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // A note needs text; a picture alone is refused.
            if (content.isEmpty()) {
                showErrorTip(topBar, "请输入笔记内容");
                return;
            }
            LogModel note = new LogModel();
            note.setImg(picture);
            note.setContent(content);
            note.setDate(new Date());
            note.save();
            etContent.setText("");
            // Resetting picture and the thumbnail keeps the saved picture from being attached to
            // the next note as well.
            picture = null;
            ivPic.setImageResource(R.mipmap.ic_empty);
            loadNotes();
        });
        loadNotes();
    }

    private void loadNotes() {
        List<LogModel> notes = LitePal.findAll(LogModel.class);
        // Reversing puts the rows that findAll returns last at the top of the list.
        Collections.reverse(notes);
        adapter.setList(notes);
    }
}
