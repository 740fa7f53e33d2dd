// Stand-in for OkGo's persistent cookie store (com.lzy.okgo.cookie.store.PersistentCookieStore): an
// OkHttp CookieJar that keeps cookies in the SharedPreferences of the context given to OkGo.init,
// so they survive a restart.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {

    private static final String PREFS = "okgo_cookie";

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        Context context = OkGo.getContext();
        // Without OkGo.init there is no context, so cookies are kept in memory only and are lost
        // on restart. The real OkGo's getContext throws in that case instead.
        prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs != null) {
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                Cookie cookie = decode(String.valueOf(entry.getValue()));
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.put(entry.getKey(), cookie);
                } else {
                    prefs.edit().remove(entry.getKey()).apply();
                }
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        for (Cookie cookie : list) {
            String key = cookie.name() + "@" + cookie.domain() + cookie.path();
            if (cookie.expiresAt() <= System.currentTimeMillis()) {
                cookies.remove(key);
                if (editor != null) editor.remove(key);
            } else {
                cookies.put(key, cookie);
                if (editor != null) editor.putString(key, cookie.domain() + "\n" + cookie);
            }
        }
        if (editor != null) {
            editor.apply();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : new ArrayList<>(cookies.values())) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /** 存储格式：domain + "\n" + Set-Cookie 形式的文本 */
    private static Cookie decode(String stored) {
        int split = stored.indexOf('\n');
        HttpUrl url = split < 0 ? null : HttpUrl.parse("http://" + stored.substring(0, split) + "/");
        return url == null ? null : Cookie.parse(url, stored.substring(split + 1));
    }
}
