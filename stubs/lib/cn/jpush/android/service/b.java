// Stand-in for a JPush SDK-internal class (cn.jpush.android.service.b) called by cn.jpush.android.ui.PopWinActivity:
// the push service's handler; a() gives the one instance, a(context, intent) takes an intent the page passes on
// (here it is only logged).
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.d.e;

public class b {

    private static b instance;

    public static synchronized b a() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    public static void a(Context context, Intent intent) {
        e.d("JPush", "intent passed on: " + intent);
    }
}
