/*
 * Lists every element of f.g.a.k.b.a.a with an image and text from f.g.a.k.b.b's two methods, with
 * the first row selected at start.
 */
package com.valnolix.camera.xuning.adapter;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;

public final class FilterAdapter extends SelectableAdapter<f.g.a.l.b.c.b, BaseViewHolder> {
    public FilterAdapter() {
        super(R.layout.item_filter, Arrays.asList(f.g.a.k.b.a.a));
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, f.g.a.l.b.c.b item) {
        holder.setImageResource(R.id.iv_item, f.g.a.k.b.b.b(item));
        holder.setText(R.id.tv_item, f.g.a.k.b.b.a(item));
        // setGone takes the check mark out of the layout on unselected rows, unlike the invisible
        // marker in CameraFilterAdapter.
        holder.setGone(R.id.check, selectedPosition != getItemPosition(item));
    }
}
