/*
 * Fills Page1Fragment's four view fields from the inflated layout and nulls them again on unbind.
 * No listeners are attached here, because the fragment sets its own in initViews. Each lookup
 * throws if the id is missing or the view has another type.
 */
package com.valnolix.camera.xuning.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class Page1Fragment_ViewBinding implements Unbinder {
    private Page1Fragment target;

    public Page1Fragment_ViewBinding(Page1Fragment target, View source) {
        this.target = target;

        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.qib1 = Utils.findRequiredViewAsType(source, R.id.qib1, "field 'qib1'", ImageView.class);
        target.qib2 = Utils.findRequiredViewAsType(source, R.id.qib2, "field 'qib2'", ImageView.class);
        target.qibStart = Utils.findRequiredViewAsType(source, R.id.qib_start, "field 'qibStart'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
        Page1Fragment target = this.target;
        // A second unbind finds target null and fails straight away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.flFeed = null;
        target.qib1 = null;
        target.qib2 = null;
        target.qibStart = null;
    }
}
