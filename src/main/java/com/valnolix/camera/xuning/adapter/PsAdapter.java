package com.valnolix.camera.xuning.adapter;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class PsAdapter extends com.chad.library.a.a.a<Integer, BaseViewHolder> {

    public PsAdapter(List<Integer> data) {
        super(R.layout.item_ps, data);
    }

    @Override
    public void i(BaseViewHolder helper, Integer item) {
        // The Integer is unboxed into bindImage, so a null item throws.
        bindImage(helper, item);
    }

    protected void bindImage(BaseViewHolder holder, int icon) {
        holder.setImageResource(R.id.qib_item, icon);
    }

    /**
     * Each call adds one more SpacingDecoration, so repeated calls stack the gaps.
     */
    public final void addSpacing(int spacing) {
        int space = f.e.a.o.f_2.a(p(), spacing);
        A().addItemDecoration(new SpacingDecoration(space));
    }

}
