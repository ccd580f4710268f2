// Stand-in for magicshow's matting view: paint over the picture to keep it, erase to drop, undo/redo, cut-out result.
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MattingView extends View {
    private final List<Stroke> strokes = new ArrayList<>(), undone = new ArrayList<>();
    private final Paint bmpPaint = new Paint(Paint.FILTER_BITMAP_FLAG), maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            tint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix toView = new Matrix(), toBitmap = new Matrix();
    private Bitmap source, mask;
    private boolean erase;
    private float sizeDp = 20;
    private Stroke current;
    private OnActionListener actionListener;

    public MattingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setStyle(Paint.Style.STROKE);
        maskPaint.setStrokeCap(Paint.Cap.ROUND);
        maskPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setSourceBitmap(Bitmap bitmap) {
        source = bitmap;
        mask = bitmap == null ? null : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
        strokes.clear();
        undone.clear();
        invalidate();
    }

    public void setOnActionListener(OnActionListener l) {
        actionListener = l;
    }

    public void usePaint() {
        erase = false;
    }

    public void useEraser() {
        erase = true;
    }

    /** Brush diameter in dp. */
    public void setPaintSize(int size) {
        sizeDp = size;
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    public void undo() {
        if (canUndo()) undone.add(strokes.remove(strokes.size() - 1));
        redrawMask();
    }

    public void redo() {
        if (canRedo()) strokes.add(undone.remove(undone.size() - 1));
        redrawMask();
    }

    public boolean isUnedited() {
        return strokes.isEmpty();
    }

    /** Drops all strokes and goes back to the paint tool. */
    public void reset() {
        strokes.clear();
        undone.clear();
        erase = false;
        redrawMask();
    }

    public void release() {
        if (mask != null) mask.recycle();
        mask = null;
        source = null;
    }

    /** True when some part of the picture is marked (checked on a small copy of the mask). */
    public boolean hasMattingArea() {
        if (mask == null || strokes.isEmpty()) return false;
        float s = Math.min(1f, 256f / Math.max(mask.getWidth(), mask.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(mask, Math.max(1, (int) (mask.getWidth() * s)), Math.max(1, (int) (mask.getHeight() * s)), true);
        for (int y = 0; y < small.getHeight(); y++)
            for (int x = 0; x < small.getWidth(); x++)
                if (Color.alpha(small.getPixel(x, y)) != 0) return true;
        return false;
    }

    /** The picture where marked, transparent elsewhere, at the picture's size. */
    public Bitmap getMattingImage() {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        Paint p = new Paint();
        c.drawBitmap(mask, 0, 0, p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(source, 0, 0, p);
        return out;
    }

    private void redrawMask() {
        if (mask == null) return;
        mask.eraseColor(Color.TRANSPARENT);
        for (Stroke s : strokes) drawStroke(s);
        invalidate();
    }

    private void drawStroke(Stroke s) {
        maskPaint.setStrokeWidth(s.width);
        maskPaint.setXfermode(s.erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        new Canvas(mask).drawPath(s.path, maskPaint);
    }

    private void updateMatrix() {
        float s = Math.min((float) getWidth() / source.getWidth(), (float) getHeight() / source.getHeight());
        toView.setScale(s, s);
        toView.postTranslate((getWidth() - source.getWidth() * s) / 2, (getHeight() - source.getHeight() * s) / 2);
        toView.invert(toBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null || mask == null) return;
        updateMatrix();
        canvas.drawBitmap(source, toView, bmpPaint);
        tint.setColor(0x88FF3355);
        canvas.drawBitmap(mask, toView, tint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (source == null || mask == null) return false;
        updateMatrix();
        float[] pt = {e.getX(), e.getY()};
        toBitmap.mapPoints(pt);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(erase, sizeDp * getResources().getDisplayMetrics().density * toBitmap.mapRadius(1));
                current.path.moveTo(pt[0], pt[1]);
                current.path.lineTo(pt[0] + 0.1f, pt[1]);
                strokes.add(current);
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(pt[0], pt[1]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                if (actionListener != null) actionListener.onAction();
                return true;
            default:
                return true;
        }
        if (current != null) drawStroke(current);
        invalidate();
        return true;
    }

    private static class Stroke {
        final Path path = new Path();
        final boolean erase;
        final float width;

        Stroke(boolean erase, float width) {
            this.erase = erase;
            this.width = width;
        }
    }

    public interface OnActionListener {
        void onAction();
    }
}
