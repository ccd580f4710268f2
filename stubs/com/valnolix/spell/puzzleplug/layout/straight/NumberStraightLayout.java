// Stand-in for the puzzle library's straight layout of a given area count and theme.
package com.valnolix.spell.puzzleplug.layout.straight;

import com.valnolix.spell.puzzleplug.PuzzleLayout;
import com.valnolix.spell.puzzleplug.PuzzleUtils;

public class NumberStraightLayout extends PuzzleLayout {
    private final int theme;

    public NumberStraightLayout(int count, int theme) {
        super(PuzzleUtils.areas(count, theme, false));
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
