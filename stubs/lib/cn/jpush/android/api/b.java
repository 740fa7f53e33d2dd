// Stand-in for a JPush SDK-internal class (cn.jpush.android.api.b) called by cn.jpush.android.ui.PushActivity:
// a(context, message, code) takes over a message the page does not show itself; here it is only logged.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.d.e;

public class b {

    public static void a(Context context, cn.jpush.android.data.b message, int code) {
        e.d("JPush", "message " + (message == null ? null : message.c_3) + " handed over, code " + code);
    }
}
