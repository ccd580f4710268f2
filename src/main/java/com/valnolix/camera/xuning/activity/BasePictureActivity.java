/*
 * Base for screens that work on one picture passed by file path under the "Picture" extra: a
 * subclass reads that path, loads it as a bitmap through Glide, and hands an edited bitmap on to
 * the save screen. loadPictureFromIntent fills picturePath, which loadBitmap reads, so it has to
 * run first. registerSaveLauncher sets saveLauncher, which saveToSaveScreen launches. An OK result
 * from the save screen closes this screen as well, so after a finished save the user returns past
 * the editor.
 */
package com.valnolix.camera.xuning.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valnolix.camera.xuning.App;
import com.valnolix.camera.xuning.base.BaseActivity;
import com.valnolix.camera.xuning.image.ImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BasePictureActivity extends BaseActivity {
    /**
     * Null until registerSaveLauncher runs; saveToSaveScreen uses it without a check.
     */
    protected ActivityResultLauncher<Intent> saveLauncher;
    protected String picturePath;

    protected final String getPicturePath() {
        return this.picturePath;
    }

    protected final ActivityResultLauncher<Intent> getSaveLauncher() {
        return this.saveLauncher;
    }

    /**
     * Returns true when the caller should stop setting up. A missing extra counts as an empty one,
     * and in that case the activity is already finishing.
     */
    protected final boolean loadPictureFromIntent() {
        String stringExtra = this.getIntent().getStringExtra("Picture");
        if (stringExtra == null) {
            stringExtra = "";
        }

        this.picturePath = stringExtra;
        if (stringExtra.length() == 0) {
            this.finish();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Must run before the activity is started, as registerForActivityResult requires. RESULT_OK
     * from the launched screen closes this one too.
     */
    protected final void registerSaveLauncher() {
        this.saveLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    BasePictureActivity.this.finish();
                }

            }
        });
    }

    /**
     * Loading stays visible until Glide delivers one of the two callbacks. Both paths hide it
     * before calling success or fail, so neither callback needs to.
     */
    protected final void loadBitmap(final Function1<? super Bitmap, Unit> success, final Function0<Unit> fail) {
        this.showLoading();
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(this.picturePath);
        builder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                hideLoading();
                success.invoke(resource);
            }

            @Override
            public void onLoadFailed(Drawable placeholder) {
                // The superclass handler runs first, then the loader is hidden and fail is called.
                super.onLoadFailed(placeholder);
                hideLoading();
                fail.invoke();
            }
        });

    }

    /**
     * Shows loading, saves what make returns (off the UI thread) to the temp folder, then opens the
     * save screen through saveLauncher.
     */
    protected final void saveToSaveScreen(final Function0<Bitmap> make) {
        this.showLoading();
        new Thread(() -> {
            // make runs here on the worker thread, so it must not touch views.
            String path = ImageUtils.saveBitmap(context, make.invoke(), App.getInstance().getCacheTempPath());
            // Hiding the loader and launching the save screen both go back to the UI thread.
            runOnUiThread(() -> {
                hideLoading();
                saveLauncher.launch(PsSaveActivity.createIntent(context, path));
            });
        }).start();
    }

    /**
     * Builds an intent that carries a picture under the same "Picture" key that
     * loadPictureFromIntent reads.
     */
    protected final Intent createPictureIntent(String picture) {
        Intent intent = new Intent();
        intent.putExtra("Picture", picture);
        return intent;
    }
}
