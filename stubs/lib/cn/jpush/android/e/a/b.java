// Stand-in for a JPush SDK-internal class (cn.jpush.android.e.a.b): the JavaScript bridge class of the push
// pages; it keeps the page's current web helper.
package cn.jpush.android.e.a;

public class b {

    private static f webViewHelper;

    public static void setWebViewHelper(f helper) {
        webViewHelper = helper;
    }
}
