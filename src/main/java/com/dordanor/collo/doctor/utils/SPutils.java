/*
 * Reads and writes strings and booleans in one private preferences file; every call reaches the
 * same SharedPreferences through getSp.
 */
package com.dordanor.collo.doctor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的键值（SharedPreferences）
 */
public class SPutils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时返回 ""
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    /**
     * 没有保存过时返回 false
     */
    public static boolean getBoolean(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    public static void save(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getString already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
