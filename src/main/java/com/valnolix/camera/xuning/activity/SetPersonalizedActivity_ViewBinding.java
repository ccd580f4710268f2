/*
 * Binds topBar and the toggle image of SetPersonalizedActivity and routes the toggle's clicks to
 * viewClick. unbind clears the fields and the listener and may run only once.
 */
package com.valnolix.camera.xuning.activity;

import android.view.View;
import android.widget.ImageView;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SetPersonalizedActivity_ViewBinding implements Unbinder {
    private SetPersonalizedActivity target;
    /**
     * Kept so that unbind can remove the click listener set here.
     */
    private View viewQibPersonalizedAd;

    public SetPersonalizedActivity_ViewBinding(SetPersonalizedActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // One lookup serves both the field and the click handler. The description names both in
        // the error raised if the view is missing.
        View view2 = Utils.findRequiredView(source, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
        viewQibPersonalizedAd = view2;
        // Throws if the view found is not an ImageView.
        target.qibPersonalizedAd = Utils.castView(view2, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // dispatched.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetPersonalizedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.qibPersonalizedAd = null;
        // Removing the listener stops clicks from reaching the activity after unbind.
        viewQibPersonalizedAd.setOnClickListener(null);
        viewQibPersonalizedAd = null;
    }
}
