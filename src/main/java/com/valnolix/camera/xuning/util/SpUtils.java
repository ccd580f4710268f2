/*
 * Wraps one private-mode SharedPreferences file by name. Each get returns def when the key is
 * absent, and each put applies a single-key edit that updates memory at once and writes to disk in
 * the background.
 */
package com.valnolix.camera.xuning.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file; every put is stored at once.
 */
public class SpUtils {
    private final SharedPreferences sp;

    public SpUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
