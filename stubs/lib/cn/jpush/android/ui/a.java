// Stand-in for a JPush SDK-internal class (cn.jpush.android.ui.a): the WebViewClient of the pop-up push page,
// for the message it shows; links open in the same web view.
package cn.jpush.android.ui;

import android.webkit.WebViewClient;

import cn.jpush.android.data.b;

public class a extends WebViewClient {

    private final b message;

    public a(b message) {
        this.message = message;
    }
}
