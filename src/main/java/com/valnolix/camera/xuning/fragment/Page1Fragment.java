/*
 * Home tab that opens the camera, the note editor or an editor fed by the media picker. Each
 * button stores an action code in pendingAction and calls requestAction, and the real work happens
 * in onLazyLoad. There, code 1 starts CameraActivity, code 2 starts NoteActivity, and any other
 * code launches the picker with that code as its request code. The picker's answer arrives in
 * onPickerResult, which picks the editor by request code and resets pendingAction.
 */
package com.valnolix.camera.xuning.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;

import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.valnolix.camera.xuning.activity.CameraActivity;
import com.valnolix.camera.xuning.activity.FrameActivity;
import com.valnolix.camera.xuning.activity.MaskActivity;
import com.valnolix.camera.xuning.activity.MattingActivity;
import com.valnolix.camera.xuning.activity.NoteActivity;
import com.valnolix.camera.xuning.activity.PsActivity;
import com.valnolix.camera.xuning.activity.PsCropActivity;
import com.valnolix.camera.xuning.activity.PsFilterActivity;
import com.valnolix.camera.xuning.activity.PsGraffitiActivity;
import com.valnolix.camera.xuning.activity.PsMosaicActivity;
import com.valnolix.camera.xuning.activity.PsStickerActivity;
import com.valnolix.camera.xuning.activity.PsTxtActivity;
import com.valnolix.camera.xuning.activity.PsVignetteActivity;
import com.valnolix.camera.xuning.base.BaseFragment;
import com.valnolix.camera.xuning.image.BitmapUtil;
import com.valnolix.camera.xuning.image.MattingHolder;

import lib.common.ui.util.DensityUtils;

public class Page1Fragment extends BaseFragment {

    @BindView(R.id.qib1)
    ImageView qib1;
    @BindView(R.id.qib2)
    ImageView qib2;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_start)
    QMUIAlphaImageButton qibStart;

    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;
    // 点击后记录的待执行动作，-1 表示无
    private int pendingAction = -1;

    /**
     * Start button: code 11, which onLazyLoad passes to the picker and onPickerResult maps to
     * PsActivity.
     */
    private void onStartClick(View v) {
        pendingAction = 11;
        requestAction();
    }

    /**
     * Code 1 is handled directly in onLazyLoad, without the picker.
     */
    private void onCameraClick(View v) {
        pendingAction = 1;
        requestAction();
    }

    private void onNoteClick(View v) {
        pendingAction = 2;
        requestAction();
    }

    /**
     * Only a finished pick (isPicker true) has any effect; otherwise pendingAction keeps its
     * value.
     */
    private void onPickerResult(MediaPickerResult r) {
        if (r.isPicker()) {
            // Routing uses the request code the picker echoes back, not pendingAction. E.g. the
            // start button sets 11, the picker is launched with 11, the result carries 11, and
            // PsActivity opens with the first chosen path.
            switch (r.getRequestCode()) {
                case 2:
                    PsFilterActivity.Companion.start(activity, r.getFirstPath());
                    break;
                case 3:
                    PsStickerActivity.Companion.start(activity, r.getFirstPath());
                    break;
                case 4:
                    PsTxtActivity.Companion.start(activity, r.getFirstPath());
                    break;
                case 5:
                    PsCropActivity.Companion.start(activity, r.getFirstPath());
                    break;
                case 6:
                    PsVignetteActivity.Companion.start(activity, r.getFirstPath());
                    break;
                case 7:
                    PsMosaicActivity.Companion.start(activity, r.getFirstPath());
                    break;
                case 8:
                    PsGraffitiActivity.Companion.start(activity, r.getFirstPath());
                    break;
                case 9:
                    FrameActivity.Companion.start(activity, r.getFirstPath());
                    break;
                case 10:
                    MaskActivity.Companion.start(activity, r.getFirstPath());
                    break;
                case 11:
                    PsActivity.Companion.start(activity, r.getFirstPath());
                    break;
                case 12:
                    // Decodes the image at half the screen size, e.g. 540 by 1170 on a 1080 by
                    // 2340 screen. The bitmap is handed over through the static
                    // MattingHolder.mattingBitmap before MattingActivity starts, and the intent
                    // carries no path extra.
                    MattingHolder.mattingBitmap = BitmapUtil.decodeSampled(r.getFirstPath(), DensityUtils.getScreenWidth(activity) / 2, DensityUtils.getScreenHeight(activity) / 2);
                    Intent intent = new Intent(context, MattingActivity.class);
                    startActivity(intent);
                    break;
            }
            // Reset only inside the isPicker branch, after the chosen editor has been started.
            pendingAction = -1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);
        qibStart.setOnClickListener(this::onStartClick);
        qib1.setOnClickListener(this::onCameraClick);
        qib2.setOnClickListener(this::onNoteClick);
    }

    @Override
    protected void onLazyLoad() {
        // Posting to flFeed runs the dispatch on the main thread after the current message has
        // finished.
        flFeed.post(new Runnable() {
            @Override
            public void run() {
                // -1 means nothing was requested, so a lazy load without an earlier tap does
                // nothing.
                if (pendingAction != -1) {
                    switch (pendingAction) {
                        case 1:
                            startActivity(new Intent(context, CameraActivity.class));
                            break;
                        case 2:
                            Intent intent = new Intent(context, NoteActivity.class);
                            // NoteActivity always gets the fixed extra noteEventStr with the value
                            // "笔记".
                            intent.putExtra("noteEventStr", "笔记");
                            startActivity(intent);
                            break;
                        // Every code other than 1 and 2 goes to the picker. The return skips the
                        // reset below, so the code stays set until onPickerResult clears it.
                        default:
                            pickerLauncher.launch(new MediaPickerParameter().requestCode(pendingAction));
                            return;
                    }
                    pendingAction = -1;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach meets the rule that registerForActivityResult run before the
        // fragment is created, so the launcher exists before onLazyLoad can use it; results go to
        // onPickerResult.
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), this::onPickerResult);
    }

}
