// Stand-in for the puzzle library's slant layout of a given area count and theme.
package com.valnolix.spell.puzzleplug.layout.slant;

import com.valnolix.spell.puzzleplug.PuzzleUtils;
import com.valnolix.spell.puzzleplug.slant.SlantPuzzleLayout;

public class NumberSlantLayout extends SlantPuzzleLayout {
    private final int theme;

    public NumberSlantLayout(int count, int theme) {
        super(PuzzleUtils.areas(count, theme, true));
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
