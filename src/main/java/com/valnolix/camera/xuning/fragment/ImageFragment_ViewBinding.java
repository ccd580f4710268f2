package com.valnolix.camera.xuning.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ImageFragment_ViewBinding implements Unbinder {
    public ImageFragment_ViewBinding(ImageFragment target, View view) {
        target.flFeed = Utils.c(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
        target.search = Utils.c(view, R.id.search, "field 'search'", EditText.class);
        target.checkList = Utils.c(view, R.id.checkList, "field 'checkList'", RecyclerView.class);
        target.qibSearch = Utils.c(view, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }
}
