/*
 * Fills ZixunFragment's four view fields from its layout and nulls them on unbind. No listeners
 * are attached here; the fragment wires its banner and list callbacks itself in initViews. A
 * missing or wrongly typed view throws during binding.
 */
package com.valnolix.camera.xuning.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

public class ZixunFragment_ViewBinding implements Unbinder {
    private ZixunFragment target;

    public ZixunFragment_ViewBinding(ZixunFragment target, View source) {
        this.target = target;

        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
    }

    @Override
    public void unbind() {
        ZixunFragment target = this.target;
        // Once target is null, any further unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.flFeed = null;
        target.rv1 = null;
        target.banner = null;
        target.indicator = null;
    }
}
