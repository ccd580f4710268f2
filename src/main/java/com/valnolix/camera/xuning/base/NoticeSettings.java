/*
 * Keeps two boolean switches in the "notice_settings" preferences file, each reading true until it
 * is first set.
 */
package com.valnolix.camera.xuning.base;

import com.valnolix.camera.xuning.App;
import com.valnolix.camera.xuning.util.SpUtils;

/**
 * The user's ad and recommendation switches, kept in SharedPreferences; both start on.
 */
public final class NoticeSettings {
    private static final String PERSONALIZED_AD = "personalized_ad";
    private static final String PERSONAL_RECOMMEND = "personal_recommend";

    private NoticeSettings() {
    }

    /**
     * A new SpUtils is made on each call from App's instance. The puts use apply, which updates
     * the in-memory values at once, so a get right after a set sees the new value.
     */
    private static SpUtils sp() {
        return new SpUtils(App.getInstance(), "notice_settings");
    }

    public static boolean isPersonalizedAd() {
        return sp().getBoolean(PERSONALIZED_AD, true);
    }

    public static void setPersonalizedAd(boolean on) {
        sp().putBoolean(PERSONALIZED_AD, on);
    }

    public static boolean isPersonalRecommendOn() {
        return sp().getBoolean(PERSONAL_RECOMMEND, true);
    }

    public static void setPersonalRecommendOn(boolean on) {
        sp().putBoolean(PERSONAL_RECOMMEND, on);
    }
}
