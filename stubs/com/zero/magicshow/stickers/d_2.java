// Stand-in for magicshow's text sticker helper.
package com.zero.magicshow.stickers;

import android.graphics.Typeface;
import android.util.TypedValue;

public final class d_2 {
    /** Adds a text sticker (28sp) in the middle of the view and selects it. */
    public static e_2 c(StickerView view, String text, int color, Typeface typeface, int alpha) {
        e_2 sticker = new e_2(text, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, view.getResources().getDisplayMetrics()), color, typeface, alpha);
        view.addSticker(sticker);
        return sticker;
    }
}
