/*
 * Wraps a file path in an image ACTION_SEND intent and starts it through a chooser titled for
 * sharing a picture.
 */
package com.valnolix.camera.xuning.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands a saved picture to the system share sheet.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static void shareImage(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // A plain file URI; the empty VM policy set by SdkInitializer lets it be handed over.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        context.startActivity(Intent.createChooser(intent, "分享图片"));
    }
}
