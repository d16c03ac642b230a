package com.jalnenor.blackviewdrive.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnenor.blackviewdrive.base.BaseApplication;

/**
 * One SharedPreferences store for the app's cached values. The forms without a Context use
 * BaseApplication.instance and read and write the same keys as the Context forms.
 */
public class CacheUtils {
    private static final String NAME = "cache";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored value, or null when the key was never set (or set to null)
     */
    public static String getString(String key) {
        return getString(BaseApplication.instance, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    /**
     * A null value removes the key, so getString(key) gives null again.
     */
    public static void setString(String key, String value) {
        // commit writes synchronously on the calling thread, so the value is stored when this
        // returns.
        getSp(BaseApplication.instance).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        // Returns false when the key was never set.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // A synchronous commit, as in setString.
        getSp(context).edit().putBoolean(key, value).commit();
    }

    /**
     * @return the stored value, or 0 when the key was never set
     */
    public static int getInt(Context context, String key) {
        // A key stored with another type throws ClassCastException instead of returning 0.
        return getSp(context).getInt(key, 0);
    }

    public static void setInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).commit();
    }
}
