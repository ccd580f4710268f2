/*
 * Shows light choices from LightModel.Companion.getLightModel(), with none selected at first. The
 * row background swaps between the item's check icon and its plain icon. The iv_item view is
 * visible only on the selected row.
 */
package com.valnolix.camera.xuning.adapter;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valnolix.camera.xuning.entity.LightModel;

public final class LightAdapter extends SelectableAdapter<LightModel, BaseViewHolder> {

    public LightAdapter() {
        super(R.layout.item_light, LightModel.Companion.getLightModel());
        this.selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, LightModel item) {
        boolean isChecked = getItemPosition(item) == selectedPosition;
        if (isChecked) {
            holder.setBackgroundResource(R.id.fl_item, item.getCheckIcon());
        } else {
            holder.setBackgroundResource(R.id.fl_item, item.getIcon());
        }
        holder.setVisible(R.id.iv_item, isChecked);
    }
}
