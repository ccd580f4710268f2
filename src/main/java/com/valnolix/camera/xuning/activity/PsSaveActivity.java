/*
 * Save screen that previews a picture given by path and, when asked, copies it into the app's
 * image folder for saving or sharing. The save and share buttons both start one copy on a
 * background SaveTask, which records the destination in savedPicturePath. Later taps reuse that
 * path instead of copying again. clickedView remembers which button started the copy, so the final
 * UI step either shows a toast and closes with RESULT_OK, or opens sharing. Views are looked up by
 * id and cached in viewCache.
 */
package com.valnolix.camera.xuning.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import arg.nsia.ibrzhaoz.R;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.App;
import com.valnolix.camera.xuning.ResourceIds;
import com.valnolix.camera.xuning.entity.RefreshMainEvent;
import com.valnolix.camera.xuning.image.ImageUtils;
import com.valnolix.camera.xuning.image.MattingHolder;
import com.valnolix.camera.xuning.image.PathUtils;
import com.valnolix.camera.xuning.util.ShareUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class PsSaveActivity extends BasePictureActivity {
    /**
     * Created on first use by findCachedView and maps a view id to its view.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Assigned on the worker thread at the start of SaveTask.doSave, before the copy. The buttons
     * treat a non-empty value as already saved.
     */
    private String savedPicturePath;
    // Button that asked for the save; decides whether to finish or share afterwards.
    private View clickedView;

    private void savePicture() {
        showLoading();
        // Copies the picture on a background thread.
        new Thread(new SaveTask()).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_save;
    }

    @Override
    protected void initViews() {
        // Stops here if there was no picture path; the activity is already finishing.
        if (this.loadPictureFromIntent()) {
            return;
        } else {
            ((QMUITopBarLayout) this.findCachedView(ResourceIds.topBar))
                    .setTitle("保存");
            ((QMUITopBarLayout) this.findCachedView(ResourceIds.topBar))
                    .addLeftBackImageButton()
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    finish();
                }
            });
            ((QMUITopBarLayout) this.findCachedView(ResourceIds.topBar))
                    .addRightImageButton(R.mipmap.ic_save_home, R.id.top_bar_right_image)
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // A caller using registerSaveLauncher finishes itself on this result.
                    setResult(RESULT_OK);
                    finish();
                }
            });
            // Glide's single-argument override uses the same value for both width and height.
            Glide.with(context)
                    .load(this.getPicturePath())
                    .override(MattingHolder.DEFAULT_IMAGE)
                    .into((ImageView) this.findCachedView(ResourceIds.ivPicture));
            ((QMUIAlphaTextView) this.findCachedView(ResourceIds.tvSave))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    clickedView = it;
                    // The first tap copies the file. Once a path exists, save just closes with
                    // RESULT_OK, like the home button.
                    if (savedPicturePath == null || savedPicturePath.length() == 0) {
                        savePicture();
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
            ((QMUIAlphaTextView) this.findCachedView(ResourceIds.tvShare))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    clickedView = it;
                    // Sharing also needs a saved copy. After copying, SaveTask shares because
                    // clickedView is not the save button.
                    if (savedPicturePath == null || savedPicturePath.length() == 0) {
                        savePicture();
                    } else {
                        ShareUtils.shareImage(context, savedPicturePath);
                    }
                }
            });
            this.showBanner((FrameLayout) this.findCachedView(ResourceIds.adContainer), (FrameLayout) this.findCachedView(ResourceIds.secondAdContainer));
        }
    }

    /**
     * Looks up each id with findViewById once and then reuses the view. A null result is stored,
     * but it is looked up again next time because get cannot tell it apart from an absent key.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Does nothing for a null context. The path goes under "Picture" so that loadPictureFromIntent
     * can read it.
     */
    public static void start(Context act, String path) {
        if (act != null) {
            AnkoInternals.internalStartActivity(act, PsSaveActivity.class, new Pair[]{TuplesKt.to("Picture", path)});
        }

    }

    /**
     * Intent for starting this screen through a result launcher, as saveToSaveScreen does.
     */
    public static Intent createIntent(Context act, String path) {
        Intent intent = new Intent(act, PsSaveActivity.class);
        intent.putExtra("Picture", path);
        return intent;
    }

    public final class SaveTask implements Runnable {

        @Override
        public void run() {
            this.doSave();
        }

        public final void doSave() {
            // The destination file name comes from ImageUtils.generateFileName and sits inside the
            // app image folder.
            savedPicturePath = App.getInstance().getImagePath() + "/" + ImageUtils.generateFileName();
            PathUtils.copyFile(getPicturePath(), savedPicturePath);
            // Asks the media scanner to index the new file so other apps can see it.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{savedPicturePath}, null, null);
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    hideLoading();
                    // Posts RefreshMainEvent so that subscribers can reload after the new file
                    // appears.
                    EventBus.getDefault().post(new RefreshMainEvent());
                    // Compares against the cached save button to choose between closing and
                    // sharing.
                    if (clickedView == findCachedView(ResourceIds.tvSave)) {
                        Toast.makeText(PsSaveActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        PsSaveActivity.this.setResult(RESULT_OK);
                        PsSaveActivity.this.finish();
                    } else {
                        ShareUtils.shareImage(context, savedPicturePath);
                    }

                    // Cleared so that the next tap sets it again.
                    PsSaveActivity.this.clickedView = null;
                }
            });
        }

    }
}
