package com.valnolix.camera.xuning.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valnolix.camera.xuning.core.AdManager;

import butterknife.ButterKnife;

/**
 * Base of all screens: onCreate shows getLayoutId(), binds the class's _ViewBinding (if any) and
 * then calls initViews().
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** This screen, for calls that need a Context or an Activity. */
    protected BaseActivity context = this;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    /** Non-null for Kotlin callers (android-all marks Activity.findViewById @Nullable). */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onReload();
    }

    /** Called when the screen comes back to the front (e.g. from the permission settings). */
    protected void onReload() {
    }

    /** Screens with a camera start it here once its permissions are granted. */
    protected void startCamera() {
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /** Back key and back buttons; the default closes the screen. */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    /** Banner ads in the given containers (ad stand-in: shows nothing). */
    protected void showBanner(ViewGroup... containers) {
        AdManager.getInstance().showBanner(containers);
    }

    protected void showLoading() {
        showLoading("加载中...");
    }

    protected void showLoading(String msg) {
        hideLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg).create(false);
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /** A short error tip; the anchor times its dismissal. */
    protected void showErrorTip(View anchor, String msg) {
        final QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(msg).create();
        tip.show();
        anchor.postDelayed(tip::dismiss, 1500);
    }

    /** Asks whether to save; "确定" calls onSaveConfirmed(). */
    protected void showSaveConfirm() {
        new AlertDialog.Builder(this).setMessage("确定保存吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> onSaveConfirmed())
                .show();
    }

    /** The user confirmed saving; screens save their picture here. */
    protected void onSaveConfirmed() {
    }
}
