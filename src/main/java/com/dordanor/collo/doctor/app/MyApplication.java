/*
 * Sets up the whole process at startup: image loading, the utility library, the HTTP client, the
 * saved language, push and crash reporting. It also keeps the logged-in user in a static field
 * that every screen reads and writes through the static methods. onConfigurationChanged applies
 * the user's chosen locale again after each system configuration change.
 */
package com.dordanor.collo.doctor.app;

import android.content.res.Configuration;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.dordanor.collo.doctor.bean.User;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.LocaleUtils;
import com.dordanor.collo.doctor.utils.SPutils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;
import java.util.logging.Level;

public class MyApplication extends MultiDexApplication {

    public static String secret = "YOUR_SECRET_HERE";
    /**
     * Lives only as long as the process; nothing here saves it.
     */
    private static User user;

    @Override
    public void onCreate() {
        super.onCreate();
        WebView webView = new WebView(this);
        webView.destroy();
        MultiDex.install(this);
        Fresco.initialize(this);
        Utils.init(this);
        initOkHttp();

        //语言的切换
        if (SPutils.getString(getApplicationContext(), "language").equals("chinese")) {
            LocaleUtils.updateLocale(getApplicationContext(), LocaleUtils.LOCALE_CHINESE);
        } else if (SPutils.getString(getApplicationContext(), "language").equals("english")) {
            LocaleUtils.updateLocale(getApplicationContext(), LocaleUtils.LOCALE_ENGLISH);
        }
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The server language code is "2" for English and "1" for any other stored value,
        // including Chinese or no choice at all.
        Urls.language = SPutils.getString(getApplicationContext(), "language").equals("english") ? "2" : "1";
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When this returns null, the system configuration stays as it is.
        Locale locale = LocaleUtils.getUserLocale(this);

        if (locale != null) {
            Locale.setDefault(locale);
            // Works on a copy, so the Configuration object passed in is not changed.
            Configuration config = new Configuration(newConfig);
            // setLocale exists from API 17 on; older versions need the public locale field set
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }
            getResources().updateConfiguration(config,
                    getResources().getDisplayMetrics());
        }
    }

    /**
     * Sets 60-second connect, read and write timeouts, no response caching, three retries and
     * cookies that persist across launches. Any exception is printed and swallowed, so startup
     * goes on with the client only partly configured.
     */
    private void initOkHttp() {
        try {
            HttpHeaders headers = new HttpHeaders();
            headers.put("commonHeaderKey1", "commonHeaderValue1");
            headers.put("commonHeaderKey2", "commonHeaderValue2");
            HttpParams params = new HttpParams();
            params.put("commonParamsKey1", "commonParamsValue1");
            params.put("commonParamsKey2", "这里支持中文参数");
            // OkGo must be initialised before getInstance can be configured below.
            OkGo.init(this);
            OkGo.getInstance().debug("OkGo", Level.INFO, true)
                    .setConnectTimeout(60000)  //全局的连接超时时间
                    .setReadTimeOut(60000)   //全局的读取超时时间
                    .setWriteTimeOut(60000)  //全局的写入超时时间
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1L)  //缓存时间
                    .setRetryCount(3)
                    .setCookieStore(new PersistentCookieStore());        //cookie持久化存储
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断用户是否登录
     */
    public static boolean checkUserLogin() {
        // Logged in means a user is set and its id is not the empty string. A user whose id is
        // null still counts as logged in.
        return !(user == null || "".equals(user.getId()));
    }

    /**
     * 获取当前登录用户id
     */
    public static String getLoginUserId() {
        // Returns "" when no user is set. The id of a set user is returned as it is, even if null.
        return user == null ? "" : user.getId();
    }

    public static User getLoginUser() {
        return user;
    }

    public static void setUser(User user) {
        // Passing null logs the user out as far as checkUserLogin is concerned.
        MyApplication.user = user;
    }

}
