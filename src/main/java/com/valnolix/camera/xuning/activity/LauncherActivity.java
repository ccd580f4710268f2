package com.valnolix.camera.xuning.activity;

import android.content.Intent;

import arg.nsia.ibrzhaoz.R;

import com.valnolix.camera.xuning.MainActivity;
import com.valnolix.camera.xuning.base.BaseActivity;

/**
 * Entry after the privacy step: opens the main tabs and closes itself.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }
}
