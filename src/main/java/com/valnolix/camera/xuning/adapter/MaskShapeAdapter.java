/*
 * Shows mask shapes from StickerModel.Companion.getMaskShapeModel(), with none selected at first.
 * Each row draws the shape's icon tinted by a colour filter: one colour for the selected row and
 * another for the rest.
 */
package com.valnolix.camera.xuning.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valnolix.camera.xuning.entity.StickerModel;

public final class MaskShapeAdapter extends SelectableAdapter<StickerModel, BaseViewHolder> {

    public MaskShapeAdapter() {
        super(R.layout.item_mask_shape, StickerModel.Companion.getMaskShapeModel());
        this.selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, StickerModel item) {
        ImageView imageView = holder.getView(R.id.iv_item);
        imageView.setImageResource(item.getIcon());
        imageView.setColorFilter(Color.parseColor(getItemPosition(item) == selectedPosition ? "#4E58F5" : "#989898"));
    }
}
