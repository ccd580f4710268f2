// Stand-in for magicshow's GL camera view (a device): draws a placeholder scene with the current filter and "shoots" it as a bitmap.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MagicCameraView2 extends View {
    private final Engine engine = new Engine();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float ratio;
    private boolean back = true;
    private f.g.a.l.b.c.b filter = f.g.a.l.b.c.b.NONE;
    private f.g.a.k.a.a initFilterListener;
    private f.g.a.k.a.c_2 takePhotoListener;

    public MagicCameraView2(Context context) {
        super(context);
    }

    /** No surface here, so nothing to order. */
    public void setZOrderOnTop(boolean onTop) {
    }

    /** Preview height over width. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setIsBackCamera(boolean back) {
        this.back = back;
        invalidate();
    }

    /** Switches front/back; returns true when the front camera is now in use. */
    public boolean p() {
        setIsBackCamera(!back);
        return !back;
    }

    public void setFilter(f.g.a.l.b.c.b filter) {
        this.filter = filter == null ? f.g.a.l.b.c.b.NONE : filter;
        invalidate();
    }

    public void setInitFilterListener(f.g.a.k.a.a l) {
        initFilterListener = l;
    }

    public void setTakePhotoListener(f.g.a.k.a.c_2 l) {
        takePhotoListener = l;
    }

    public Engine getCameraEngine2() {
        return engine;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initFilterListener != null) initFilterListener.a();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        if (ratio > 0 && w > 0 && (h == 0 || w * ratio < h)) setMeasuredDimension(w, Math.round(w * ratio));
    }

    private void drawScene(Canvas c, int w, int h) {
        paint.setShader(new LinearGradient(0, 0, 0, h, back ? Color.rgb(120, 170, 230) : Color.rgb(230, 190, 150),
                Color.rgb(70, 120, 60), Shader.TileMode.CLAMP));
        c.drawRect(0, 0, w, h, paint);
        paint.setShader(null);
        paint.setColor(Color.rgb(250, 210, 60));
        c.drawCircle(w * 0.7f, h * 0.25f, Math.min(w, h) * 0.12f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12, w / 16f));
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(back ? "Camera (back)" : "Camera (front)", w / 2f, h / 2f, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint layer = new Paint();
        layer.setColorFilter(new ColorMatrixColorFilter(filter.matrix()));
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), layer);
        drawScene(canvas, getWidth(), getHeight());
        canvas.restoreToCount(save);
    }

    private void takePhoto() {
        int w = getWidth() > 0 ? getWidth() : 720;
        int h = getHeight() > 0 ? getHeight() : Math.round(w * (ratio > 0 ? ratio : 16f / 9));
        Bitmap raw = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawScene(new Canvas(raw), w, h);
        Bitmap shot = filter.apply(raw);
        raw.recycle();
        if (takePhotoListener != null) takePhotoListener.a(shot);
    }

    /** Stand-in for the camera engine: focus, flash and shutter. */
    public class Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());

        /** Focus at (x, y) of a width x height area; there is no lens, so it reports done shortly. */
        public void l(int width, int height, float x, float y, f.g.a.l.a.a.f_2 callback) {
            if (callback != null) handler.postDelayed(callback::a, 300);
        }

        /** Flash on/off; returns the new state (only the back camera has a flash). */
        public boolean x(boolean on) {
            return on && back;
        }

        /** Takes a photo, delivered to the take-photo listener. */
        public void y() {
            takePhoto();
        }
    }
}
