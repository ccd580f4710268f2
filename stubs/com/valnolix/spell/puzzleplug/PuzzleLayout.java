// Stand-in for the puzzle library's layout: areas of the unit square, each bounded by four lines.
package com.valnolix.spell.puzzleplug;

import java.util.List;

public abstract class PuzzleLayout {
    /** Per area: lines left, top, right, bottom in cyclic order, each {x1, y1, x2, y2} in 0..1. */
    final List<float[][]> areas;

    protected PuzzleLayout(List<float[][]> areas) {
        this.areas = areas;
    }

    public int getAreaCount() {
        return areas.size();
    }
}
