/*
 * Binds article entries into banner pages. onCreateHolder inflates one page layout and wraps it in
 * an ArticleViewHolder, which looks up the image and title views once. onBindView then fills those
 * views from each entry's img and title fields.
 */
package com.valnolix.camera.xuning.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import com.bumptech.glide.Glide;
import com.valnolix.camera.xuning.entity.ArticleModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ArticleBannerAdapter extends BannerAdapter<ArticleModel, ArticleBannerAdapter.ArticleViewHolder> {

    public ArticleBannerAdapter(List<ArticleModel> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ArticleViewHolder holder, ArticleModel data, int position, int size) {
        // Memory and disk caching are both off, so Glide loads data.img again on every bind rather
        // than reusing an earlier copy.
        Glide.with(holder.itemView).load(data.img).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(holder.imageView);
        holder.titleView.setText(data.title);
    }

    @Override
    public ArticleViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title1, parent, false));
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public ArticleViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            // The title view is found by an id from the banner library's resources, while the
            // image uses this app's own id.
            titleView = view.findViewById(com.youth.banner.R.id.title);
        }
    }
}
