package com.valnolix.camera.xuning.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture cut to a shape: only where the shape bitmap (stretched over the shown picture) is
 * opaque does the picture show. A null shape shows the whole picture.
 */
public class MaskShapeView extends AppCompatImageView {
    private Bitmap shape;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public MaskShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMaskShape(Bitmap shape) {
        this.shape = shape;
        invalidate();
    }

    /** The picture cut to the shape at the picture's own size (a copy when there is no shape). */
    public static Bitmap applyMask(Bitmap picture, Bitmap shape) {
        Bitmap result = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(picture, 0, 0, null);
        if (shape != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(shape, null, new Rect(0, 0, picture.getWidth(), picture.getHeight()), paint);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable picture = getDrawable();
        if (shape == null || picture == null) {
            super.onDraw(canvas);
            return;
        }
        RectF shown = new RectF(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawBitmap(shape, null, shown, maskPaint);
        canvas.restoreToCount(layer);
    }
}
