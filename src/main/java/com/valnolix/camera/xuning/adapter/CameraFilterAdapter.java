/*
 * Lists the elements of f.g.a.k.b.a.a except the first. Each row's image and text come from the
 * two static methods of f.g.a.k.b.b, and the row at selectedPosition is marked.
 */
package com.valnolix.camera.xuning.adapter;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;

public class CameraFilterAdapter extends SelectableAdapter<f.g.a.l.b.c.b, BaseViewHolder> {
    /**
     * 构造方法
     */
    public CameraFilterAdapter(int selectedPosition) {
        // subList(1, length) drops index 0, so list position 0 holds array element 1. The
        // selectedPosition passed in is read in these shifted positions.
        super(R.layout.item_camera_filter,
                Arrays.asList(f.g.a.k.b.a.a).subList(1, f.g.a.k.b.a.a.length));
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, f.g.a.l.b.c.b item) {
        holder.setImageResource(R.id.iv_item1, f.g.a.k.b.b.b(item));
        holder.setText(R.id.tv_item, f.g.a.k.b.b.a(item));
        // setVisible(false) hides the marker but keeps its space, so rows keep one size whether
        // selected or not.
        holder.setVisible(R.id.iv_item2, selectedPosition == getItemPosition(item));
    }
}
