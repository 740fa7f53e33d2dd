/*
 * Stores the chosen language as a BCP 47 language tag in a private preferences file and applies it
 * to a context's resources. getUserLocale reads back whatever updateLocale last wrote.
 */
package com.dordanor.collo.doctor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 应用内语言的切换和保存
 */
public class LocaleUtils {

    public static final Locale LOCALE_CHINESE = Locale.SIMPLIFIED_CHINESE; //简体中文
    public static final Locale LOCALE_ENGLISH = Locale.ENGLISH; //英文

    private static final String LOCALE_FILE = "locale";
    private static final String LOCALE_KEY = "locale";

    /**
     * 获取用户保存的语言，没有保存过时返回 null
     */
    public static Locale getUserLocale(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOCALE_FILE, Context.MODE_PRIVATE);
        // Locale.forLanguageTag turns the saved tag back into a Locale; for example,
        // LOCALE_CHINESE is written as "zh-CN" and restored as the same locale.
        String tag = sp.getString(LOCALE_KEY, "");
        return TextUtils.isEmpty(tag) ? null : Locale.forLanguageTag(tag);
    }

    /**
     * 把语言应用到 context 的资源上，并保存这个选择
     */
    public static void updateLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        // Copying the current configuration keeps font scale, orientation and every other setting
        // intact, so only the locale changes.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate getUserLocale already sees the new tag.
        context.getSharedPreferences(LOCALE_FILE, Context.MODE_PRIVATE).edit()
                .putString(LOCALE_KEY, locale.toLanguageTag()).apply();
    }
}
