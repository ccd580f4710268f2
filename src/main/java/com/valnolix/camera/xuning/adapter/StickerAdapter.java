/*
 * Shows the stickers from StickerModel.getStickerModel1() as images in item_sticker cells. It
 * keeps no selection, unlike the SelectableAdapter subclasses.
 */
package com.valnolix.camera.xuning.adapter;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valnolix.camera.xuning.entity.StickerModel;

public class StickerAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<StickerModel, BaseViewHolder> {
    public StickerAdapter() {
        super(R.layout.item_sticker, StickerModel.getStickerModel1());
    }

    @Override
    protected void convert(BaseViewHolder holder, StickerModel item) {
        holder.setImageResource(R.id.iv_item, item.getIcon());
    }
}
