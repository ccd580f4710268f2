/*
 * Shows image resource ids supplied by the caller; each Integer item goes straight to
 * setImageResource on an item_zd1 row's img view.
 */
package com.valnolix.camera.xuning.adapter;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Integer, BaseViewHolder> {

    public ImageAdapter(List<Integer> data) {
        super(R.layout.item_zd1, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.img, item);
    }
}
