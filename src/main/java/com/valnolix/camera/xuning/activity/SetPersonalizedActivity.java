/*
 * Settings screen with one toggle for personalized ads. The image shows the value stored in
 * NoticeSettings, and each tap flips the stored value and swaps the image to match.
 */
package com.valnolix.camera.xuning.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.base.BaseActivity;
import com.valnolix.camera.xuning.base.NoticeSettings;

public class SetPersonalizedActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_personalized;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("设置").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        // The first icon mirrors the saved setting, so display and storage agree from the start.
        qibPersonalizedAd.setImageResource(NoticeSettings.isPersonalizedAd() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);

    }

    @OnClick
    public void viewClick(View view) {
        // Only the personalized-ad toggle is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.qib_personalized_ad:
                // Ends up as the opposite of the stored value. For example, stored true shows the
                // close icon and stores false.
                boolean isPersonalizedAd = false;
                if (NoticeSettings.isPersonalizedAd()) {
                    qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_close);
                    isPersonalizedAd = false;
                } else {
                    qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_open);
                    isPersonalizedAd = true;
                }
                NoticeSettings.setPersonalizedAd(isPersonalizedAd);
                break;
        }
    }
}
