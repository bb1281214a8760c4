package com.torvatix.yuuko.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences, set up once by the Application.
 */
public class MyPreferenceManager {

    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Writes synchronously, so a read right after sees the value.
     */
    public static boolean commitString(String key, String value) {
        return sPreferences.edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }
}
