/*
 * Entry screen that shows the privacy dialog when needed, then moves on to LauncherActivity. It
 * finishes itself on every path.
 */
package com.valnolix.camera.xuning.activity;

import android.content.Intent;

import arg.nsia.ibrzhaoz.R;

import com.valnolix.camera.xuning.base.PermissionHelper;
import com.valnolix.camera.xuning.view.PrivacyDialog;

public class StartActivity extends PermissionHelper {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        // When showPrivacy returns false, the launcher opens at once. When it returns true, the
        // listener decides later: yes opens the launcher, and no only closes this screen.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNoClick() {
                finish();
            }

            @Override
            public void onYesClick() {
                startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
