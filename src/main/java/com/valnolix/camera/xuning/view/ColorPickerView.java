/*
 * Draws a rounded bar filled with an evenly spaced linear gradient of colors along its longer
 * side, with a ring thumb placed at fraction. Each touch sets fraction from the touch position
 * using the inverse of onDraw's mapping, then reports getColor(). getColor spreads the same
 * colours evenly over 0..1, so the reported colour matches the gradient under the thumb. The
 * listener hears start on down, colours on every event, and stop on up or cancel.
 */
package com.valnolix.camera.xuning.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour bar (horizontal, or vertical when taller than wide) over a gradient of colours, with a
 * thumb; getColor() is the colour under the thumb. Without setColors it shows the hue rainbow.
 */
public class ColorPickerView extends View {

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }

    private int[] colors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    /** Thumb position, 0..1 along the bar. */
    private float fraction = 0.5f;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private OnColorPickerChangeListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    public void setColors(int... colors) {
        // The varargs array is cloned, so later edits to the caller's array do not change the bar.
        this.colors = colors.clone();
        invalidate();
    }

    public int getColor() {
        // A single colour has no pair to blend between.
        if (colors.length == 1) {
            return colors[0];
        }
        // With the 7 default colours and fraction 0.5, pos is 3.0, so i is 3 and t is 0, giving
        // CYAN. At fraction 1, pos is 6; the min clamps i to 5 and t becomes 1, giving colors[6]
        // without reading past the end.
        float pos = fraction * (colors.length - 1);
        int i = Math.min((int) pos, colors.length - 2);
        float t = pos - i;
        int a = colors[i];
        int b = colors[i + 1];
        return Color.argb(mix(Color.alpha(a), Color.alpha(b), t), mix(Color.red(a), Color.red(b), t),
                mix(Color.green(a), Color.green(b), t), mix(Color.blue(a), Color.blue(b), t));
    }

    private static int mix(int a, int b, float t) {
        return Math.round(a + (b - a) * t);
    }

    private boolean vertical() {
        return getHeight() > getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // r is half the shorter side, so the bar's ends are semicircles and the thumb ring fills
        // the bar's thickness.
        float r = Math.min(w, h) / 2f;
        bar.set(0, 0, w, h);
        // A gradient needs at least two colours; with fewer the shader is cleared and the plain
        // colour set on the next line fills the bar. Null positions space the colours evenly, as
        // getColor assumes.
        barPaint.setShader(colors.length < 2 ? null : vertical()
                ? new LinearGradient(0, 0, 0, h, colors, null, Shader.TileMode.CLAMP)
                : new LinearGradient(0, 0, w, 0, colors, null, Shader.TileMode.CLAMP));
        barPaint.setColor(colors.length == 0 ? Color.GRAY : colors[0]);
        canvas.drawRoundRect(bar, r, r, barPaint);
        // The thumb centre moves from r to length - r, so the ring stays inside the rounded ends.
        float cx = vertical() ? w / 2f : r + fraction * (w - 2 * r);
        float cy = vertical() ? r + fraction * (h - 2 * r) : h / 2f;
        canvas.drawCircle(cx, cy, r - thumbPaint.getStrokeWidth() / 2f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float length = vertical() ? getHeight() : getWidth();
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float p = vertical() ? event.getY() : event.getX();
        // Inverts onDraw's mapping and clamps it to 0..1. For example, width 300, height 40 gives
        // r 20, and x 160 gives (160 - 20) / 260 ≈ 0.54. A bar no longer than its thickness has no
        // travel, so it stays at 0.5 instead of dividing by zero or a negative.
        fraction = length <= 2 * r ? 0.5f : Math.max(0f, Math.min(1f, (p - r) / (length - 2 * r)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent from taking over the drag once it starts on the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // Up and cancel report the final colour and then stop, and return early so the
                    // colour is not reported a second time below.
                    listener.onColorChanged(this, getColor());
                    listener.onStopTrackingTouch(this);
                }
                invalidate();
                return true;
            default:
                break;
        }
        // Down and move events reach here; on down the start callback above has already fired.
        if (listener != null) {
            listener.onColorChanged(this, getColor());
        }
        invalidate();
        return true;
    }
}
