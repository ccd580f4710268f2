/*
 * Binds an IcpActivity's top bar and progress web view from a root view, then clears those
 * references on unbind.
 */
package com.valnolix.camera.xuning.activity;

import android.view.View;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valnolix.camera.xuning.view.ProgressWebView;

public class IcpActivity_ViewBinding implements Unbinder {
    private IcpActivity target;

    public IcpActivity_ViewBinding(IcpActivity icpActivity, View view) {
        this.target = icpActivity;
        // Each lookup fails at binding time if the id is missing or the view has another type.
        icpActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        icpActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        IcpActivity target = this.target;
        // Because target is nulled below, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.webView = null;
    }
}
