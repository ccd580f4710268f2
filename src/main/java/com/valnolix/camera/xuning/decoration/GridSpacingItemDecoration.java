/*
 * Offsets RecyclerView grid cells so that columns get equal gaps with no gap at the outer edges,
 * and every row except the first gets topSpacing; the constructor takes topSpacing before spacing.
 */
package com.valnolix.camera.xuning.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int topSpacing;

    public GridSpacingItemDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }


    // Spreads the horizontal spacing evenly over the columns; every row after the first gets a top gap.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // With spanCount 4 and spacing 36, column 0 gets left 0 and right 27, and column 1 gets
        // left 9 and right 18, so each inner gap adds up to 36.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        if (position >= spanCount)
            outRect.top = topSpacing;

    }
}
