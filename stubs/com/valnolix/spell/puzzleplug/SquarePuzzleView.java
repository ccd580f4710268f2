// Stand-in for the puzzle library's square puzzle view: a PuzzleView as high as it is wide.
package com.valnolix.spell.puzzleplug;

import android.content.Context;
import android.util.AttributeSet;

public class SquarePuzzleView extends PuzzleView {
    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        int s = h == 0 ? w : w == 0 ? h : Math.min(w, h);
        setMeasuredDimension(s, s);
    }
}
