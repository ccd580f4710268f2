package com.valnolix.camera.xuning.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds list1 only. TypeFragment wires the item clicks itself.
 */
public class TypeFragment_ViewBinding implements Unbinder {

    public TypeFragment_ViewBinding(TypeFragment target, View source) {

        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    }
}
