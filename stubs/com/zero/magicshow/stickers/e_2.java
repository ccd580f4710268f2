// Stand-in for magicshow's text sticker: text with colour, typeface and alpha.
package com.zero.magicshow.stickers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

public class e_2 extends Sticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final String[] lines;
    private int alpha, width, height;

    public e_2(String text, float textSize, int color, Typeface typeface, int alpha) {
        lines = text.split("\n");
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        this.alpha = alpha;
        I(color);
        E();
    }

    /** Sets the typeface; call E() to fit the size. */
    public void J(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public Typeface D() {
        return paint.getTypeface();
    }

    /** Sets the text colour, keeping the alpha. */
    public void I(int color) {
        paint.setColor(color);
        paint.setAlpha(alpha);
    }

    /** Sets the alpha, 0..255. */
    public void F(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    public int A() {
        return alpha;
    }

    /** Measures the text again (after a typeface change). */
    public void E() {
        float w = 0;
        for (String l : lines) w = Math.max(w, paint.measureText(l));
        int pad = (int) (paint.getTextSize() / 4);
        width = (int) Math.ceil(w) + 2 * pad;
        height = (int) Math.ceil(lines.length * paint.getFontSpacing()) + 2 * pad;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        float pad = paint.getTextSize() / 4;
        for (int i = 0; i < lines.length; i++)
            canvas.drawText(lines[i], pad, pad - paint.ascent() + i * paint.getFontSpacing(), paint);
    }
}
