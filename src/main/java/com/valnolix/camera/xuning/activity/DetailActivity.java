/*
 * Displays one ArticleModel passed in the launching intent: its image through Glide with a
 * placeholder, its title, and the body text read from the app's assets at the model's filePath.
 */
package com.valnolix.camera.xuning.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import arg.nsia.ibrzhaoz.R;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.base.BaseActivity;
import com.valnolix.camera.xuning.entity.ArticleModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One article: its picture, title and the text of its assets file.
 */
public class DetailActivity extends BaseActivity {

    public static void start(Context context, ArticleModel model) {
        Intent intent = new Intent(context, DetailActivity.class);
        // The model travels as a Serializable extra under "model"; initViews reads the same key
        // back with getSerializableExtra, so the two keys must stay equal.
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initViews() {
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("详情").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Without a model only the top bar is set up, and the image, title and content views keep
        // their layout defaults.
        if (model == null) return;
        Glide.with(this).load(model.img).placeholder(R.mipmap.ic_empty).into((ImageView) findViewById(R.id.img));
        ((TextView) findViewById(R.id.title)).setText(model.title);
        ((TextView) findViewById(R.id.content)).setText(readAsset(model.filePath));
    }

    /** The whole assets file as UTF-8 text, or "" when it can't be read. */
    private String readAsset(String path) {
        try (InputStream in = getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, which ends the loop, and each pass copies only the
            // n bytes actually read; a 10,000-byte file arrives in chunks of 4096, 4096 and 1808.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
