/*
 * Records finger strokes as two parallel lists, one of paths and one of paints, and repaints all
 * of them into an offscreen bitmap that onDraw copies to the screen. A touch-down starts a new
 * path and builds its paint from the current colour, eraser flag and widths, so the setters only
 * affect strokes started after they are called. Move events extend the newest path. Each touch,
 * each resize to a positive size and each undo clears the bitmap and replays every stroke in
 * order, so an eraser stroke removes only what was drawn before it.
 */
package com.valnolix.camera.xuning.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent layer to draw on with the finger: pen strokes in a colour, or eraser strokes that
 * clear earlier ones. getPaintBit() holds the strokes alone, at the view's size.
 */
public class GraffitiView extends View {
    /**
     * Index i of paths pairs with index i of paints, so both lists always grow and shrink
     * together; touch-down adds to both and undo removes from both.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private Bitmap paintBit;
    private Canvas bitCanvas;
    private int color = Color.RED;
    private boolean eraser;
    private float graffitiWidth = 20f;
    private float eraserWidth = 20f;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new bitmap is made on each size change, so earlier pixels are dropped, but the
            // paths are kept and redraw replays them at their old coordinates.
            paintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitCanvas = new Canvas(paintBit);
            redraw();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Other actions such as UP or CANCEL add nothing but still trigger a redraw, and the event
        // is always consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Path path = new Path();
            path.moveTo(x, y);
            // A tap leaves a dot.
            path.lineTo(x + 0.1f, y);
            paths.add(path);
            paints.add(newPaint());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(x, y);
        }
        redraw();
        return true;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(eraser ? eraserWidth : graffitiWidth);
        if (eraser) {
            // CLEAR sets the bitmap's pixels under the stroke to transparent, so the colour set
            // above has no visible effect on eraser strokes.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    private void redraw() {
        if (bitCanvas != null) {
            // Clearing first is needed because every stroke is replayed; without it, an undone
            // stroke would stay visible in the bitmap.
            paintBit.eraseColor(Color.TRANSPARENT);
            for (int i = 0; i < paths.size(); i++) {
                bitCanvas.drawPath(paths.get(i), paints.get(i));
            }
        }
        // This runs even while no bitmap exists yet; onDraw then draws nothing.
        invalidate();
    }

    /** Whether anything has been drawn. */
    public boolean hasStrokes() {
        return !paths.isEmpty();
    }

    /** Whether the eraser is on. */
    public boolean isEraser() {
        return eraser;
    }

    /** Undoes the last stroke. */
    public void undo() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            redraw();
        }
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public float getGraffitiWidth() {
        return graffitiWidth;
    }

    public void setGraffitiWidth(float width) {
        this.graffitiWidth = width;
    }

    public float getEraserWidth() {
        return eraserWidth;
    }

    public void setEraserWidth(float width) {
        this.eraserWidth = width;
    }

    public Bitmap getPaintBit() {
        return paintBit;
    }
}
