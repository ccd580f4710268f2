/*
 * Settings tab: shows a switch icon for personalized recommendation, loads a feed ad into flFeed,
 * and sends taps to AdviceActivity, PrivacyActivity (mode 0 or 1) and IcpActivity. The icon always
 * mirrors NoticeSettings.isPersonalRecommendOn(), both when the views are first set up and after
 * each tap. NoticeSettings therefore holds the real value, and the image only reflects it. Click
 * wiring lives in MineFragment_ViewBinding, which routes five views to viewClick.
 */
package com.valnolix.camera.xuning.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.activity.AdviceActivity;
import com.valnolix.camera.xuning.activity.IcpActivity;
import com.valnolix.camera.xuning.activity.PrivacyActivity;
import com.valnolix.camera.xuning.base.BaseFragment;
import com.valnolix.camera.xuning.base.NoticeSettings;

public class MineFragment extends BaseFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.tv_provider)
    TextView tvProvider;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // The starting icon comes from the stored setting, so a reopened tab shows the saved value
        // rather than the layout default.
        if (NoticeSettings.isPersonalRecommendOn()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        loadFeedAd(flFeed);
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // The icon, the stored flag and the toast all flip together; e.g. with the flag
                // on, a tap shows the closed icon, stores false and shows a toast saying
                // recommendation is off.
                if (NoticeSettings.isPersonalRecommendOn()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    NoticeSettings.setPersonalRecommendOn(false);
                    Toast.makeText(activity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    NoticeSettings.setPersonalRecommendOn(true);
                    Toast.makeText(activity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_advice:
                Intent intent = new Intent(activity, AdviceActivity.class);
                startActivity(intent);
                break;
            // Both privacy buttons open the same activity and differ only in the int passed:
            // qib_private sends 0 and qib_user sends 1.
            case R.id.qib_private:
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.tv_provider:
                startActivity(new Intent(activity, IcpActivity.class));
                break;
        }
    }
}
