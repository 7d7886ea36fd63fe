/*
 * Static get and save helpers over a single private preferences file named by NAME. Every call
 * looks the file up again, and saves go through apply, which writes to disk in the background.
 */
package com.bradavan.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one preferences file.
 */
public class UtilSharedPreference {
    private static final String NAME = "smartlife";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getIntValue(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    /**
     * apply updates the in-memory value at once, so a read made right after sees the new value
     * before the write finishes.
     */
    public static void saveString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
