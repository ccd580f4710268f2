/*
 * Shows frame choices from LightModel.Companion.getFrameModel(), with nothing selected at first.
 * The selected row shows its check icon and the others their plain icon, swapped when
 * SelectableAdapter rebinds rows.
 */
package com.valnolix.camera.xuning.adapter;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valnolix.camera.xuning.entity.LightModel;

public final class FramePhotoAdapter extends SelectableAdapter<LightModel, BaseViewHolder> {

    public FramePhotoAdapter() {
        super(R.layout.item_frame_photo, LightModel.Companion.getFrameModel());
        this.selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, LightModel item) {
        holder.setImageResource(R.id.iv_item, getItemPosition(item) == selectedPosition ? item.getCheckIcon() : item.getIcon());
    }
}
