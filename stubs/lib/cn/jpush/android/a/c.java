// Stand-in for a JPush SDK-internal class (cn.jpush.android.a.c) called by the push pages: reports what
// happened to a message (code 1000 shown, 1006 closed); here it is only logged.
package cn.jpush.android.a;

import android.content.Context;

import cn.jpush.android.d.e;

public class c {

    public static void a(String msgId, int code, String detail, Context context) {
        e.d("JPush", "message " + msgId + " report " + code + (detail == null ? "" : " " + detail));
    }
}
