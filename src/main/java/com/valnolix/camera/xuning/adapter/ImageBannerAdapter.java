/*
 * Shows image resource ids as banner pages. onCreateHolder inflates banner_image_title, and the
 * holder keeps its img view. onBindView then sets each page's image from its Integer item.
 */
package com.valnolix.camera.xuning.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import arg.nsia.ibrzhaoz.R;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<Integer, ImageBannerAdapter.ImageViewHolder> {

    public ImageBannerAdapter(List<Integer> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ImageViewHolder holder, Integer data, int position, int size) {
        // The item is taken as a drawable resource id and set directly from resources, without
        // Glide.
        holder.imageView.setImageResource(data);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            // Only img is looked up; the holder exposes no other view of the inflated page.
            imageView = view.findViewById(R.id.img);
        }
    }
}
