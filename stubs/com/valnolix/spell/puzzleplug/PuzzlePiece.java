// Stand-in for the puzzle library's piece: a picture covering its area, with rotation, flips and pan.
package com.valnolix.spell.puzzleplug;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class PuzzlePiece {
    final Bitmap bitmap;
    float rotation, panX, panY;
    boolean flipX, flipY;

    PuzzlePiece(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Maps the bitmap so that it covers box (centre crop), then rotates, flips and pans it on screen. */
    Matrix matrix(RectF box) {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        Matrix m = new Matrix();
        m.setTranslate(-w / 2, -h / 2);
        m.postRotate(rotation);
        m.postScale(flipX ? -1 : 1, flipY ? -1 : 1);
        double r = Math.toRadians(rotation);
        float cos = (float) Math.abs(Math.cos(r)), sin = (float) Math.abs(Math.sin(r));
        float rw = w * cos + h * sin, rh = w * sin + h * cos;
        float s = Math.max(box.width() / rw, box.height() / rh);
        m.postScale(s, s);
        float mx = (rw * s - box.width()) / 2, my = (rh * s - box.height()) / 2;
        panX = Math.max(-mx, Math.min(mx, panX));
        panY = Math.max(-my, Math.min(my, panY));
        m.postTranslate(box.centerX() + panX, box.centerY() + panY);
        return m;
    }
}
