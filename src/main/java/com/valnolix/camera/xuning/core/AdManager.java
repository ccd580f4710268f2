// Ad stand-in: the ad SDK is not rebuilt; nothing is loaded or shown.
package com.valnolix.camera.xuning.core;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
    }

    public void setEnabled(boolean enabled) {
    }

    /** Shows nothing. */
    public void showBanner(ViewGroup... containers) {
    }

    /** Shows nothing. */
    public void showFeed(ViewGroup container) {
    }
}
