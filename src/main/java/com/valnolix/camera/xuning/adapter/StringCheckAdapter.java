/*
 * Shows a list of strings with the first one selected. The selected row's title is put in the
 * selected state and its check mark shown; every other row has both reset.
 */
package com.valnolix.camera.xuning.adapter;

import android.view.View;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StringCheckAdapter extends SelectableAdapter<String, BaseViewHolder> {

    public StringCheckAdapter(List<String> list) {
        super(R.layout.item_check, list);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(com.youth.banner.R.id.title, item);
        View view;
        // Both branches set the state explicitly, because recycled row views would otherwise keep
        // a previous row's look.
        if (selectedPosition == getItemPosition(item)) {
            view = holder.getView(com.youth.banner.R.id.title);
            view.setSelected(true);
            holder.setVisible(R.id.check, true);
        } else {
            view = holder.getView(com.youth.banner.R.id.title);
            view.setSelected(false);
            holder.setVisible(R.id.check, false);
        }
    }
}
