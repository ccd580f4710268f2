/*
 * Binds Page3Fragment's top bar and feed container and routes taps on qib_start to onClick through
 * a debouncing listener. qib_start has no fragment field, so viewQibStart holds the only reference
 * unbind needs to detach its listener. Lookups throw when a view is missing or has another type.
 */
package com.valnolix.camera.xuning.fragment;

import android.view.View;
import android.widget.FrameLayout;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Page3Fragment_ViewBinding implements Unbinder {
    private Page3Fragment target;
    private View viewQibStart;

    public Page3Fragment_ViewBinding(final Page3Fragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.qib_start, "method 'onClick'");
        viewQibStart = view;
        // Debouncing keeps a quick double tap from calling onClick, and so requestAction, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        Page3Fragment target = this.target;
        // unbind can run only once; afterwards target is null and a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.flFeed = null;
        // Detaching the listener drops the fragment reference that the view held through it.
        viewQibStart.setOnClickListener(null);
        viewQibStart = null;
    }
}
