package com.valnolix.camera.xuning.activity;

import android.view.View;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.view.ProgressWebView;

public class IcpActivity_ViewBinding implements Unbinder {
    /**
     * Binding happens at construction: the activity's topBar and webView fields are assigned from
     * the given view, in that order.
     */
    public IcpActivity_ViewBinding(IcpActivity icpActivity, View view) {
        icpActivity.topBar = c_2.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        icpActivity.webView = c_2.c(view, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    public void unbind() {
    }
}
