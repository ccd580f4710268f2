// Stand-in for the puzzle library's view: draws the layout's areas with their pieces, gaps of the line size and rounded corners.
package com.valnolix.spell.puzzleplug;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class PuzzleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG), frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PuzzleLayout layout;
    private PuzzlePiece[] pieces = new PuzzlePiece[0];
    private int handling = -1, lineSize = 4;
    private float radian, lastX, lastY;
    private boolean needDrawLine = true, needDrawOuterLine = true, touchEnable = true;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(0xFF4E58F5);
        frame.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Sets the layout; pieces are dropped. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces = new PuzzlePiece[layout.getAreaCount()];
        handling = -1;
        invalidate();
    }

    /** One bitmap per area, in order. */
    public void addPieces(List<Bitmap> bitmaps) {
        for (int i = 0; i < Math.min(pieces.length, bitmaps.size()); i++) pieces[i] = new PuzzlePiece(bitmaps.get(i));
        invalidate();
    }

    /** Replaces the picture of the handling piece (the path is not kept). */
    public void replace(Bitmap bitmap, String path) {
        if (handling < 0) return;
        pieces[handling] = new PuzzlePiece(bitmap);
        invalidate();
    }

    public PuzzlePiece getHandlingPiece() {
        return handling >= 0 ? pieces[handling] : null;
    }

    public void clearHandling() {
        handling = -1;
        invalidate();
    }

    public void rotate(float degrees) {
        PuzzlePiece p = getHandlingPiece();
        if (p != null) p.rotation = (p.rotation + degrees) % 360;
        invalidate();
    }

    public void flipHorizontally() {
        PuzzlePiece p = getHandlingPiece();
        if (p != null) p.flipX = !p.flipX;
        invalidate();
    }

    public void flipVertically() {
        PuzzlePiece p = getHandlingPiece();
        if (p != null) p.flipY = !p.flipY;
        invalidate();
    }

    public int getLineSize() {
        return lineSize;
    }

    /** Gap between areas in px (half of it at the outer border of each side's neighbours). */
    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    public float getPieceRadian() {
        return radian;
    }

    /** Corner radius in px. */
    public void setPieceRadian(float radian) {
        this.radian = radian;
        invalidate();
    }

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
        invalidate();
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    private static boolean outer(float[] l) {
        return l[0] == l[2] && (l[0] == 0 || l[0] == 1) || l[1] == l[3] && (l[1] == 0 || l[1] == 1);
    }

    /** Corners of area i on the view; inset moves each side inwards by the gap of its line. */
    private float[] corners(int i, boolean inset) {
        float[][] unit = layout.areas.get(i), px = new float[4][];
        float w = getWidth(), h = getHeight();
        for (int k = 0; k < 4; k++) px[k] = new float[]{unit[k][0] * w, unit[k][1] * h, unit[k][2] * w, unit[k][3] * h};
        float[] c = PuzzleUtils.corners(px);
        if (!inset) return c;
        float cx = (c[0] + c[2] + c[4] + c[6]) / 4, cy = (c[1] + c[3] + c[5] + c[7]) / 4;
        for (int k = 0; k < 4; k++) {
            float d = outer(unit[k]) ? (needDrawOuterLine ? lineSize : 0) : (needDrawLine ? lineSize / 2f : 0);
            float[] l = px[k];
            float len = (float) Math.hypot(l[2] - l[0], l[3] - l[1]), nx = -(l[3] - l[1]) / len, ny = (l[2] - l[0]) / len;
            if (nx * (cx - l[0]) + ny * (cy - l[1]) < 0) d = -d;
            l[0] += nx * d;
            l[2] += nx * d;
            l[1] += ny * d;
            l[3] += ny * d;
        }
        return PuzzleUtils.corners(px);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null || getWidth() == 0) return;
        CornerPathEffect round = radian > 0 ? new CornerPathEffect(radian) : null;
        paint.setPathEffect(round);
        frame.setPathEffect(round);
        for (int i = 0; i < pieces.length; i++) {
            float[] c = corners(i, true);
            Path path = new Path();
            path.moveTo(c[0], c[1]);
            for (int k = 2; k < 8; k += 2) path.lineTo(c[k], c[k + 1]);
            path.close();
            PuzzlePiece p = pieces[i];
            if (p == null) {
                paint.setShader(null);
                paint.setColor(0xFFDDDDDD);
            } else {
                float[] o = corners(i, false);
                RectF box = new RectF(Math.min(Math.min(o[0], o[2]), Math.min(o[4], o[6])), Math.min(Math.min(o[1], o[3]), Math.min(o[5], o[7])),
                        Math.max(Math.max(o[0], o[2]), Math.max(o[4], o[6])), Math.max(Math.max(o[1], o[3]), Math.max(o[5], o[7])));
                BitmapShader shader = new BitmapShader(p.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shader.setLocalMatrix(p.matrix(box));
                paint.setShader(shader);
                paint.setColor(Color.BLACK);
            }
            canvas.drawPath(path, paint);
            if (i == handling) canvas.drawPath(path, frame);
        }
    }

    private static boolean inside(float[] c, float x, float y) {
        int pos = 0, neg = 0;
        for (int k = 0; k < 8; k += 2) {
            float cross = (c[(k + 2) % 8] - c[k]) * (y - c[k + 1]) - (c[(k + 3) % 8] - c[k + 1]) * (x - c[k]);
            if (cross > 0) pos++;
            else if (cross < 0) neg++;
        }
        return pos == 0 || neg == 0;
    }

    /** Touch selects the piece under the finger; dragging pans its picture. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touch here only selects a piece and pans its picture with one finger. The library's view
        // also zooms a piece with two fingers, swaps pieces and drags the lines between areas.
        if (!touchEnable || layout == null) return false;
        float x = e.getX(), y = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handling = -1;
            for (int i = 0; i < pieces.length; i++) if (pieces[i] != null && inside(corners(i, false), x, y)) handling = i;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getHandlingPiece() != null) {
            getHandlingPiece().panX += x - lastX;
            getHandlingPiece().panY += y - lastY;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
