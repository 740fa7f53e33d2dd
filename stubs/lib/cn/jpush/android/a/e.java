// Stand-in for a JPush SDK-internal class (cn.jpush.android.a.e) called by cn.jpush.android.ui.PushActivity:
// a(url) tells whether the message's address is a web address the page can load.
package cn.jpush.android.a;

import android.text.TextUtils;
import android.webkit.URLUtil;

public class e {

    public static boolean a(String url) {
        return !TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url);
    }
}
