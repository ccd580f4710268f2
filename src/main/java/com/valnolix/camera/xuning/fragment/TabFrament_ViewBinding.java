/*
 * Assigns TabFrament's five view fields from the inflated layout and nulls them again on unbind;
 * no listeners are involved. Each lookup throws if its id is missing or the view is not the
 * expected class. The layout therefore must contain btnList, pager, banner, indicator and fl_feed.
 */
package com.valnolix.camera.xuning.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

public class TabFrament_ViewBinding implements Unbinder {
    private TabFrament target;

    public TabFrament_ViewBinding(final TabFrament target, View source) {
        this.target = target;

        target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TabFrament target = this.target;
        // The local copy lets the fields be cleared after this.target is nulled; a second call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnList = null;
        target.pager = null;
        target.banner = null;
        target.indicator = null;
        target.flFeed = null;
    }
}
