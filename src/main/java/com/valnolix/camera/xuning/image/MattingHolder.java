package com.valnolix.camera.xuning.image;

import android.graphics.Bitmap;

/**
 * Hands the picture to MattingActivity (too big for an intent) and holds the save screen's image size.
 */
public final class MattingHolder {
    /** Size in px (Glide override) that the save screen loads its picture at. */
    public static final int DEFAULT_IMAGE = 1080;
    /** The picture to cut out; MattingActivity replaces it with the result. */
    public static Bitmap mattingBitmap;

    private MattingHolder() {
    }
}
