/*
 * Adds single selection to BaseQuickAdapter. Subclasses set selectedPosition in their constructors
 * (-1 for none) and compare it with getItemPosition(item) in convert. selectPosition moves the
 * selection and has both the old and the new row rebound so their highlight is redrawn.
 */
package com.valnolix.camera.xuning.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends com.chad.library.adapter.base.BaseQuickAdapter<T, VH> {

    public int selectedPosition;

    public SelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public SelectableAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns null when selectedPosition is negative or not below getDefItemCount().
     */
    public T getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getDefItemCount()) {
            return getItem(selectedPosition);
        }
        return null;
    }

    /**
     * Returns false and changes nothing when the position is already selected or past the last
     * item. With row 2 selected among ten rows, selectPosition(5) rebinds rows 2 and 5 and returns
     * true; a second selectPosition(5) returns false.
     */
    public boolean selectPosition(int position) {
        if (selectedPosition == position) {
            return false;
        }
        if (position > getItemCount() - 1) {
            return false;
        }
        final int oldSelected = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldSelected);
        notifyItemChanged(selectedPosition);
        return true;
    }

    public boolean selectItem(T t) {
        return selectPosition(getItemPosition(t));
    }
}
