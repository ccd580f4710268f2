/*
 * Binds each ArticleModel to an item_type row: Glide loads img into the image view, showing
 * ic_empty until it arrives, and title goes into the text view.
 */
package com.valnolix.camera.xuning.adapter;

import android.widget.ImageView;

import arg.nsia.ibrzhaoz.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valnolix.camera.xuning.entity.ArticleModel;

import java.util.List;

/**
 * Article rows: image and title.
 */
public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter(List<ArticleModel> data) {
        // Every row uses item_type; data is the starting list.
        super(R.layout.item_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, item.title);
    }
}
