package com.valnolix.camera.xuning.view;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.valnolix.camera.xuning.util.SpUtils;

/**
 * The first-run privacy dialog. Accepting is remembered, so later runs skip it.
 */
public final class PrivacyDialog {
    private static final String SP_NAME = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface OnClickBottomListener {
        void onNoClick();

        void onYesClick();
    }

    private PrivacyDialog() {
    }

    /**
     * Shows the dialog unless it was accepted before. Returns false when it was not shown (nothing
     * will call the listener).
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        final SpUtils sp = new SpUtils(activity, SP_NAME);
        if (sp.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle("个人信息保护指引")
                .setMessage("欢迎使用！我们依据《隐私政策》和《用户协议》处理您的个人信息。请您阅读并同意后开始使用。")
                .setCancelable(false)
                .setNegativeButton("不同意", (dialog, which) -> listener.onNoClick())
                .setPositiveButton("同意", (dialog, which) -> {
                    sp.putBoolean(KEY_AGREED, true);
                    listener.onYesClick();
                })
                .show();
        return true;
    }
}
