// Stand-in for magicshow's focus mark view: a square at the touch point, green once focused.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraFocusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable hide = () -> setState(0);
    private float fx, fy;
    private int state; // 0 hidden, 1 focusing, 2 focused

    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Shows the mark at (x, y). */
    public void t(float x, float y) {
        fx = x;
        fy = y;
        removeCallbacks(hide);
        setState(1);
    }

    /** Focus done: the mark turns green, then hides. */
    public void o() {
        setState(2);
        postDelayed(hide, 500);
    }

    private void setState(int s) {
        state = s;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == 0) return;
        float r = 30 * getResources().getDisplayMetrics().density;
        paint.setColor(state == 1 ? Color.WHITE : Color.GREEN);
        canvas.drawRect(fx - r, fy - r, fx + r, fy + r, paint);
    }
}
