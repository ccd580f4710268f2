/*
 * Cutout tab: a tap goes to requestAction, onLazyLoad posts launchPicker, and the pick comes back
 * in onMattingPicked. A picked image is decoded at half the screen size into
 * MattingHolder.mattingBitmap, then MattingActivity is started. pendingRequestCode is the only
 * state shared between these steps.
 */
package com.valnolix.camera.xuning.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.activity.MattingActivity;
import com.valnolix.camera.xuning.base.BaseFragment;
import com.valnolix.camera.xuning.image.BitmapUtil;
import com.valnolix.camera.xuning.image.MattingHolder;

import lib.common.ui.util.DensityUtils;

/**
 * Matting tab. The start button arms request code 0, and onLazyLoad opens the picker with that
 * code; the picker's answer clears it.
 */
public class Page3Fragment extends BaseFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;
    /**
     * -1 means not armed; any other value is passed on as the picker's request code.
     */
    private int pendingRequestCode = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page3;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("抠图").setTextSize(DensityUtils.dpToPx(context, 20));
        loadFeedAd(flFeed);
    }

    /**
     * The guard keeps a lazy load that had no start tap before it from opening the picker.
     */
    private void launchPicker() {
        if (pendingRequestCode != -1) {
            pickerLauncher.launch(new MediaPickerParameter().requestCode(pendingRequestCode));
        }
    }

    @Override
    protected void onLazyLoad() {
        flFeed.post(this::launchPicker);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here so the launcher exists before onLazyLoad can call launch.
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), this::onMattingPicked);
    }

    private void onMattingPicked(MediaPickerResult r) {
        // Reset before the result is checked, so both a pick and a cancel disarm the picker; the
        // request code inside r is never read.
        pendingRequestCode = -1;
        if (r.isPicker()) {
            // Same sizing as the home tab: half the screen in each dimension, e.g. 540 by 1170 on
            // a 1080 by 2340 display.
            MattingHolder.mattingBitmap = BitmapUtil.decodeSampled(r.getFirstPath(), DensityUtils.getScreenWidth(activity) / 2, DensityUtils.getScreenHeight(activity) / 2);
            Intent intent = new Intent(context, MattingActivity.class);
            startActivity(intent);
        }
    }

    @OnClick
    public void onClick(View v) {
        // Only qib_start sets a code; requestAction is still called for any other id, and then
        // launchPicker finds -1 and does nothing.
        switch (v.getId()){
            default:
                break;
            case R.id.qib_start:
                pendingRequestCode = 0;
                break;
        }
        requestAction();
    }

}
