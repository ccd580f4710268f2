// Stand-in for the puzzle library's slant layout base: areas split by tilted lines.
package com.valnolix.spell.puzzleplug.slant;

import com.valnolix.spell.puzzleplug.PuzzleLayout;

import java.util.List;

public abstract class SlantPuzzleLayout extends PuzzleLayout {
    protected SlantPuzzleLayout(List<float[][]> areas) {
        super(areas);
    }
}
