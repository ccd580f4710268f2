/*
 * Binds TypeFragment's single grid field and clears it on unbind. The lookup throws if list1 is
 * missing or is not a RecyclerView, and a second unbind throws because target is already null.
 */
package com.valnolix.camera.xuning.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TypeFragment_ViewBinding implements Unbinder {
    private TypeFragment target;

    public TypeFragment_ViewBinding(TypeFragment target, View source) {
        this.target = target;

        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list1 = null;
    }
}
