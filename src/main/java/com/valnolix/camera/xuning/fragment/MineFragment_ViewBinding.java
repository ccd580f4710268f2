/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view,
 * stores four of them in the fragment's fields, and attaches click listeners that forward to
 * viewClick; unbind reverses all of it. Five views are also kept in private fields so unbind can
 * remove their listeners, including the three views that have no fragment field. Construction
 * needs the layout already inflated, and unbind may run only once; a second call throws.
 */
package com.valnolix.camera.xuning.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which also marks the bindings as already cleared.
     */
    private MineFragment target;
    private View viewQibUserNotice;
    private View viewTvProvider;
    private View viewQibAdvice;
    private View viewQibPrivate;
    private View viewQibUser;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // findRequiredView throws if the id is absent from source; the description string names
        // the field and method in that error message.
        View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        viewQibUserNotice = view;
        // castView checks that the found view is an ImageView and reports the same field name if
        // it is not.
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has reset, so a quick double tap calls viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });

        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_provider, "field 'tvProvider' and method 'viewClick'");
        viewTvProvider = view;
        target.tvProvider = Utils.castView(view, R.id.tv_provider, "field 'tvProvider'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });

        // These three views only send clicks; the fragment keeps no field for them, so the
        // listener set below is the only link to them.
        view = Utils.findRequiredView(source, R.id.qib_advice, "method 'viewClick'");
        viewQibAdvice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_private, "method 'viewClick'");
        viewQibPrivate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_user, "method 'viewClick'");
        viewQibUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // The local copy lets the fragment's fields be cleared after this.target is nulled; a
        // repeated unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.qib_user_notice = null;
        target.flFeed = null;
        target.tvProvider = null;
        // Each anonymous listener captures target, so removing the listeners stops the old views
        // from keeping the fragment reachable.
        viewQibUserNotice.setOnClickListener(null);
        viewQibUserNotice = null;
        viewTvProvider.setOnClickListener(null);
        viewTvProvider = null;
        viewQibAdvice.setOnClickListener(null);
        viewQibAdvice = null;
        viewQibPrivate.setOnClickListener(null);
        viewQibPrivate = null;
        viewQibUser.setOnClickListener(null);
        viewQibUser = null;
    }
}
