/*
 * Lists every puzzle layout from PuzzleUtils.getAllPuzzleLayouts() as a preview, with nothing
 * selected at first. Each row sets up a PuzzleView to draw the layout's inner and outer lines with
 * touch turned off. The preview sits in a rounded QMUIFrameLayout whose background colour marks
 * the selected row.
 */
package com.valnolix.camera.xuning.adapter;

import android.graphics.Color;

import arg.nsia.ibrzhaoz.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.valnolix.spell.puzzleplug.PuzzleLayout;
import com.valnolix.spell.puzzleplug.PuzzleUtils;
import com.valnolix.spell.puzzleplug.PuzzleView;

public final class JigsawAdapter extends SelectableAdapter<PuzzleLayout, BaseViewHolder> {

    public JigsawAdapter() {
        super(R.layout.item_jigsaw_model, PuzzleUtils.getAllPuzzleLayouts());
        selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, PuzzleLayout item) {
        QMUIFrameLayout frameLayout = holder.getView(R.id.qfl_item);
        // The 5 dp radius is converted to pixels for the current display density on each bind.
        frameLayout.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 5));

        PuzzleView puzzleView = holder.getView(R.id.item_puzzle);
        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
        puzzleView.setTouchEnable(false);
        puzzleView.setPuzzleLayout(item);

        // The first colour marks the selected row and the second every other row; both are parsed
        // again on each bind.
        frameLayout.setBackgroundColor(Color.parseColor(getItemPosition(item) == selectedPosition ? "#4E58F5" : "#989898"));
    }
}
