/*
 * Shows image resource ids in item_ps cells, and can add spacing given in dp between them.
 */
package com.valnolix.camera.xuning.adapter;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class PsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Integer, BaseViewHolder> {

    public PsAdapter(List<Integer> data) {
        super(R.layout.item_ps, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        bindImage(helper, item);
    }

    protected void bindImage(BaseViewHolder holder, int icon) {
        holder.setImageResource(R.id.qib_item, icon);
    }

    public final void addSpacing(int spacing) {
        // getRecyclerView() needs the adapter already attached to a RecyclerView. Each call adds
        // one more SpacingDecoration, so offsets from repeated calls add up.
        int space = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), spacing);
        getRecyclerView().addItemDecoration(new SpacingDecoration(space));
    }

}
