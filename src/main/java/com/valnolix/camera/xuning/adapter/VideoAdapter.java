/*
 * Lists the VideoModel entries passed in. Each row loads the entry's img with Glide, with a
 * placeholder until it arrives, and shows its title.
 */
package com.valnolix.camera.xuning.adapter;

import android.widget.ImageView;

import arg.nsia.ibrzhaoz.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valnolix.camera.xuning.entity.VideoModel;

import java.util.List;

public class VideoAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> datas) {
        super(R.layout.item_type, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) holder.findView(R.id.img));
        // The title view is found by an id from the banner library's resources.
        holder.setText(com.youth.banner.R.id.title, item.title);
    }
}
