package com.valnolix.camera.xuning.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.view.View;

import com.valnolix.camera.xuning.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving, composing and converting pictures.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** A new JPEG file name from the current time. */
    public static String generateFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /** Saves into the gallery folder. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap, App.getInstance().getImagePath());
    }

    /**
     * Saves the bitmap as a JPEG in dir and returns its path ("" when writing fails); files in the
     * gallery folder are handed to the media scanner.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir) {
        PathUtils.checkPath(dir);
        File file = new File(dir, generateFileName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return "";
        }
        if (dir.equals(App.getInstance().getImagePath())) {
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getPath()}, null, null);
        }
        return file.getAbsolutePath();
    }

    /** A blurred copy to lay behind a picture: scaled down to 1/16 and back up with filtering. */
    public static Bitmap createBgBitmap(Context context, Bitmap source) {
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 16),
                Math.max(1, source.getHeight() / 16), true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    /** Draws overlay (stretched to the base's size) over a copy of base. */
    public static Bitmap mergeBitmap(Bitmap base, Bitmap overlay) {
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, 0, 0, null);
        if (overlay != null) {
            canvas.drawBitmap(overlay, null, new Rect(0, 0, base.getWidth(), base.getHeight()), null);
        }
        return result;
    }

    /** The view drawn at its laid-out size. */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
