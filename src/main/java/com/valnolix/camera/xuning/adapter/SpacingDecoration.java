/*
 * Gives every item a right offset of spacing, and the first adapter item also a left offset. With
 * spacing 8, three items sit as 8, item, 8, item, 8, item, 8.
 */
package com.valnolix.camera.xuning.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    final int spacing;

    SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = this.spacing;
        }

        outRect.right = this.spacing;
    }
}
