package com.valnolix.camera.xuning.core;

/**
 * App-wide switches and keys.
 */
public final class AppConfig {
    /** True hides every ad place. */
    public static boolean hideAds = false;
    /** Ad mode; 2 disables the AdManager before the main banner. */
    public static int adMode = 1;
    public static final String UMengAppKey = "umeng_app_key";

    private AppConfig() {
    }
}
