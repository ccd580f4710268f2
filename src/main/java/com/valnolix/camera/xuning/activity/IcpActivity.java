/*
 * Opens the public ICP filing lookup site in a ProgressWebView under a top bar. The back action
 * steps through the page history before it leaves the screen.
 */
package com.valnolix.camera.xuning.activity;

import android.graphics.Color;

import arg.nsia.ibrzhaoz.R;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.base.BaseActivity;
import com.valnolix.camera.xuning.view.ProgressWebView;

/**
 * Shows the ICP filing site in a web view.
 */
public class IcpActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("ICP备案查询").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        webView.loadUrl("https://beian.miit.gov.cn/");
    }

    @Override
    protected void doOnBackPressed() {
        // While the web view has history, back returns to the previous page; only on the first
        // page does BaseActivity's back handling close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.doOnBackPressed();
    }
}
