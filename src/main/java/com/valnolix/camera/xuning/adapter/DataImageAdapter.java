/*
 * Shows each DataModel's img with Glide in an item_image cell, with a placeholder until the image
 * arrives. The adapter starts with no data, so rows appear only once data is given to the base
 * adapter.
 */
package com.valnolix.camera.xuning.adapter;

import android.widget.ImageView;

import arg.nsia.ibrzhaoz.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valnolix.camera.xuning.entity.DataModel;

public class DataImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DataModel, BaseViewHolder> {

    public DataImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) holder.findView(R.id.img));
    }
}
