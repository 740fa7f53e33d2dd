// Stand-in for a JPush SDK-internal class (cn.jpush.android.e.a.f): the web helper object a push page gives to
// its web view, holding the page and the message it shows.
package cn.jpush.android.e.a;

import android.content.Context;

import cn.jpush.android.data.b;

public class f {

    private final Context context;
    private final b message;

    public f(Context context, b message) {
        this.context = context;
        this.message = message;
    }
}
