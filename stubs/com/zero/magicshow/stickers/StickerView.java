// Stand-in for magicshow's sticker view: stickers over a picture; tap selects, drag moves, corner handles delete and scale/rotate.
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle;
    private Sticker current;
    private d_2 checkListener;
    private boolean locked;
    private int mode; // 0 none, 1 move, 2 scale/rotate
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = 12 * getResources().getDisplayMetrics().density;
        line.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Adds a sticker in the middle (scaled down to half the view at most) and selects it. */
    public void addSticker(Sticker sticker) {
        float s = getWidth() > 0 ? Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight())) : 1f;
        sticker.matrix.setScale(s, s);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * s) / 2, (getHeight() - sticker.getHeight() * s) / 2);
        stickers.add(sticker);
        select(sticker);
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    public void setOnCheckStickerListener(d_2 listener) {
        checkListener = listener;
    }

    /** Locked: no selection frame, no touch. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** True when there is no sticker. */
    public boolean s() {
        return stickers.isEmpty();
    }

    /** The stickers alone, on a transparent bitmap of the view's size. */
    public Bitmap k() {
        Bitmap out = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        for (Sticker st : stickers) drawSticker(c, st);
        return out;
    }

    private void select(Sticker sticker) {
        current = sticker;
        if (sticker != null && checkListener != null) checkListener.a(sticker);
        invalidate();
    }

    private static void drawSticker(Canvas c, Sticker st) {
        int save = c.save();
        c.concat(st.matrix);
        st.draw(c);
        c.restoreToCount(save);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker st : stickers) drawSticker(canvas, st);
        if (current == null || locked) return;
        float[] p = current.corners();
        line.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], line);
        line.setColor(Color.RED);
        canvas.drawCircle(p[0], p[1], handle, line);
        line.setColor(Color.BLUE);
        canvas.drawCircle(p[4], p[5], handle, line);
    }

    private boolean near(float x, float y, float hx, float hy) {
        return Math.hypot(x - hx, y - hy) <= handle * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (locked) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = 0;
                float[] p = current == null ? null : current.corners();
                if (p != null && near(x, y, p[0], p[1])) {
                    stickers.remove(current);
                    current = null;
                    invalidate();
                    return true;
                }
                if (p != null && near(x, y, p[4], p[5])) {
                    mode = 2;
                } else {
                    Sticker hit = null;
                    for (int i = stickers.size() - 1; i >= 0 && hit == null; i--)
                        if (stickers.get(i).contains(x, y)) hit = stickers.get(i);
                    if (hit == null) {
                        current = null;
                        invalidate();
                        return false;
                    }
                    mode = 1;
                    select(hit);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return false;
                if (mode == 1) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == 2) {
                    float[] c = current.corners();
                    float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
                    double d0 = Math.hypot(lastX - cx, lastY - cy), d1 = Math.hypot(x - cx, y - cy);
                    if (d0 > 1 && d1 > 1) current.matrix.postScale((float) (d1 / d0), (float) (d1 / d0), cx, cy);
                    float a = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    current.matrix.postRotate(a, cx, cy);
                }
                invalidate();
                break;
            default:
                mode = 0;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    public interface d_2 {
        void a(Sticker sticker);
    }
}
