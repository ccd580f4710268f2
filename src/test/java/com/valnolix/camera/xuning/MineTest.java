/*
 * Switches the main screen to its third tab and checks its buttons: the personal recommendation
 * switch, which starts on and toggles with a toast, the advice form, which needs text before it
 * closes, and the privacy and agreement entries, each opening PrivacyActivity with its title and
 * text.
 */
package com.valnolix.camera.xuning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import arg.nsia.ibrzhaoz.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.activity.AdviceActivity;
import com.valnolix.camera.xuning.activity.PrivacyActivity;
import com.valnolix.camera.xuning.base.NoticeSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private MainActivity main;

    /**
     * Clicks a button on the main screen, runs posted work and returns the intent it started, or
     * null.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void switchAdviceAndPrivacy() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 holds the buttons used below.
        main.tabs.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();

        click(R.id.qib_user_notice);
        // The first click turns recommendations off, so the setting starts on.
        assertFalse(NoticeSettings.isPersonalRecommendOn());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        click(R.id.qib_user_notice);
        assertTrue(NoticeSettings.isPersonalRecommendOn());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());

        Intent intent = click(R.id.qib_advice);
        assertEquals(AdviceActivity.class.getName(), intent.getComponent().getClassName());
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class, intent).setup().get();
        advice.findViewById(R.id.btn_submit).performClick();
        CameraTest.tip("请输入您的意见或建议");
        // Submitting empty advice shows a tip and keeps the form open.
        assertFalse(advice.isFinishing());
        ((EditText) advice.findViewById(R.id.et_content)).setText("更多滤镜");
        advice.findViewById(R.id.btn_submit).performClick();
        assertTrue(advice.isFinishing());

        // Pairs each button with the string resource its screen must show; titles follow in the
        // same order.
        int[][] cases = {{R.id.qib_private, R.string.privacy_policy_text}, {R.id.qib_user, R.string.user_agreement_text}};
        String[] titles = {"隐私政策", "用户协议"};
        for (int i = 0; i < 2; i++) {
            intent = click(cases[i][0]);
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(titles[i], ((QMUITopBarLayout) privacy.findViewById(R.id.topBar)).getTitleView().getText().toString());
            assertEquals(privacy.getString(cases[i][1]), ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString());
        }
    }
}
