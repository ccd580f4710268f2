package com.valnolix.camera.xuning;

import android.view.View;
import android.widget.FrameLayout;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.pager = Utils.c(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
        target.tabs = Utils.c(source, R.id.tabs, "field 'tabs'", QMUITabSegment.class);
        target.bannerView = Utils.c(source, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);
    }

}
