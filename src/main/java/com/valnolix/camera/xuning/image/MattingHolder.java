package com.valnolix.camera.xuning.image;

import android.graphics.Bitmap;

import arg.nsia.ibrzhaoz.R;

/**
 * Hands the picture to MattingActivity (too big for an intent) and holds the shared error image.
 */
public final class MattingHolder {
    /** Image shown when a picture can't be loaded. */
    public static final int DEFAULT_IMAGE = R.mipmap.ic_picture_error;
    /** The picture to cut out; MattingActivity replaces it with the result. */
    public static Bitmap mattingBitmap;

    private MattingHolder() {
    }
}
