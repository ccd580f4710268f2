/*
 * Shows one of two legal texts from string resources, with a matching title. The text is chosen by
 * the "type" extra that start() puts into the intent.
 */
package com.valnolix.camera.xuning.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import arg.nsia.ibrzhaoz.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.base.BaseActivity;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // Only 0, or a missing extra, selects the privacy policy; any other value, such as 1 or 2,
        // shows the user agreement.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(policy ? "隐私政策" : "用户协议").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText(policy ? R.string.privacy_policy_text : R.string.user_agreement_text);
    }
}
