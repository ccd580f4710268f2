// Stand-in for magicshow's filter type enum: each filter is a colour matrix applied to bitmaps.
package f.g.a.l.b.c;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public enum b {
    NONE("原图", android.R.color.holo_blue_dark, 1, 1, 1, 1, 0),
    GREY("黑白", android.R.color.darker_gray, 0, 1, 1, 1, 0),
    SEPIA("怀旧", android.R.color.holo_orange_dark, 0, 1.1f, 0.95f, 0.75f, 10),
    WARM("暖色", android.R.color.holo_red_light, 1.1f, 1.12f, 1f, 0.85f, 8),
    COOL("冷色", android.R.color.holo_blue_light, 1, 0.88f, 1f, 1.15f, 0),
    VIVID("鲜艳", android.R.color.holo_green_light, 1.6f, 1, 1, 1, 0),
    FADE("淡雅", android.R.color.holo_purple, 0.6f, 0.8f, 0.8f, 0.8f, 40),
    BRIGHT("明亮", android.R.color.holo_orange_light, 1, 1.15f, 1.15f, 1.15f, 20),
    INVERT("反色", android.R.color.black, 1, -1, -1, -1, 255);

    /** Shown name and thumbnail (a framework colour resource, shown as a solid swatch). */
    public final String label;
    public final int thumb;
    private final float sat, r, g, bl, add;

    b(String label, int thumb, float sat, float r, float g, float bl, float add) {
        this.label = label;
        this.thumb = thumb;
        this.sat = sat;
        this.r = r;
        this.g = g;
        this.bl = bl;
        this.add = add;
    }

    /** Saturation first, then per-channel scale and offset. */
    public ColorMatrix matrix() {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(sat);
        m.postConcat(new ColorMatrix(new float[]{r, 0, 0, 0, add, 0, g, 0, 0, add, 0, 0, bl, 0, add, 0, 0, 0, 1, 0}));
        return m;
    }

    /** A new bitmap: src with this filter applied. */
    public Bitmap apply(Bitmap src) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        p.setColorFilter(new ColorMatrixColorFilter(matrix()));
        new Canvas(out).drawBitmap(src, 0, 0, p);
        return out;
    }
}
