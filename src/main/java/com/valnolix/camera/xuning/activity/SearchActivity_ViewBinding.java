/*
 * Binds SearchActivity's rv and topBar fields from the given root view and clears them again on
 * unbind, which may run only once.
 */
package com.valnolix.camera.xuning.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;
        // Fails if the id is missing or the view is of another type. The description text names
        // the field in that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv = null;
        target.topBar = null;
    }
}
