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
    public EditFragment_ViewBinding(EditFragment target, View view) {
        target.flFeed = Utils.c(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.banner = Utils.c(view, R.id.banner, "field 'banner'", Banner.class);
        target.indicator = Utils.c(view, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
        target.funList = Utils.c(view, R.id.funList, "field 'funList'", RecyclerView.class);
        target.qib1 = Utils.c(view, R.id.qib1, "field 'qib1'", ImageView.class);
    }
}
