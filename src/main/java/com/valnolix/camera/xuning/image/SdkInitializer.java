package com.valnolix.camera.xuning.image;

import android.app.Application;
import android.os.StrictMode;

/**
 * App start-up setup for the picture features.
 */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    /** Lets saved pictures be handed to other apps by file path (ShareUtils). */
    public static void init(Application app) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
