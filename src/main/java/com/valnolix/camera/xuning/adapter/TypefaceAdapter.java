/*
 * Previews typefaces in item_typeface rows with the first one selected, and starts with no data
 * until typefaces are given to the base adapter. Each row's text is drawn in its Typeface. The
 * selected row gets the highlighted background and white text; the others get the plain background
 * and black text.
 */
package com.valnolix.camera.xuning.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class TypefaceAdapter extends SelectableAdapter<Typeface, BaseViewHolder> {

    public TypefaceAdapter() {
        super(R.layout.item_typeface);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, Typeface item) {
        int textColor;
        TextView textView = holder.getView(R.id.tv_item);
        textView.setTypeface(item);

        if (getItemPosition(item) == selectedPosition) {
            textView.setBackgroundResource(R.mipmap.ic_txt_typeface_item_t);
            textColor = Color.WHITE;
        } else {
            textView.setBackgroundResource(R.mipmap.ic_txt_typeface_item);
            textColor = Color.BLACK;
        }
        textView.setTextColor(textColor);
    }
}
