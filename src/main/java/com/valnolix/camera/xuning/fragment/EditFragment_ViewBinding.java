/*
 * Binds the five view fields of EditFragment from the inflated layout by id, and clears them again
 * on unbind.
 */
package com.valnolix.camera.xuning.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

public class EditFragment_ViewBinding implements Unbinder {
    private EditFragment target;

    /**
     * Each lookup throws if the id is missing from the view tree or the view has a different type,
     * so the layout must contain all five ids.
     */
    public EditFragment_ViewBinding(EditFragment target, View view) {
        this.target = target;
        target.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        target.indicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
        target.funList = Utils.findRequiredViewAsType(view, R.id.funList, "field 'funList'", RecyclerView.class);
        target.qib1 = Utils.findRequiredViewAsType(view, R.id.qib1, "field 'qib1'", ImageView.class);
    }

    @Override
    public void unbind() {
        EditFragment target = this.target;
        // A second call to unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first and then each field, so the fragment keeps no view references
        // after unbind.
        this.target = null;
        target.flFeed = null;
        target.banner = null;
        target.indicator = null;
        target.funList = null;
        target.qib1 = null;
    }
}
