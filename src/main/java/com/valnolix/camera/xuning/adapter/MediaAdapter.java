/*
 * Lists media items. Each row loads the item's path into a thumbnail with Glide, then shows its
 * name and a line of size and dimensions.
 */
package com.valnolix.camera.xuning.adapter;

import android.widget.ImageView;

import arg.nsia.ibrzhaoz.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.doris.media.picker.model.MediaModel;

public class MediaAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public MediaAdapter() {
        super(R.layout.item_compress);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        ImageView imageView = holder.getView(R.id.iv_item1);
        Glide.with(getContext()).load(item.getPath()).into(imageView);
        holder.setText(R.id.tv_item1, item.getName());
        // The parts are joined with a full-width comma and an asterisk; a size of 1024 on an 800
        // by 600 item reads "1024，800*600".
        String size = item.getSize() + "，" + item.getWidth() + "*" + item.getHeight();
        holder.setText(R.id.tv_item2, size);
    }
}
