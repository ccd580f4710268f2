/*
 * Binds the five view fields of ImageFragment from the inflated layout by id, and clears them on
 * unbind.
 */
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
    private ImageFragment target;

    /**
     * A missing id, or a view of a different type, makes the matching lookup throw, so the bound
     * view must contain all five ids.
     */
    public ImageFragment_ViewBinding(ImageFragment target, View view) {
        this.target = target;
        target.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
        target.checkList = Utils.findRequiredViewAsType(view, R.id.checkList, "field 'checkList'", RecyclerView.class);
        target.qibSearch = Utils.findRequiredViewAsType(view, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
        ImageFragment target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, ImageFragment holds no view references from this binding.
        this.target = null;
        target.flFeed = null;
        target.rv = null;
        target.search = null;
        target.checkList = null;
        target.qibSearch = null;
    }
}
