// Stand-in for a JPush SDK-internal class (cn.jpush.android.e.a.a): the push pages' WebChromeClient. It keeps
// the bridge name and class; progress and title go to the given views when there are any.
package cn.jpush.android.e.a;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class a extends WebChromeClient {

    private final String bridgeName;
    private final Class<?> bridgeClass;
    private final ProgressBar progressBar;
    private final TextView titleView;

    public a(String bridgeName, Class<?> bridgeClass, ProgressBar progressBar, TextView titleView) {
        this.bridgeName = bridgeName;
        this.bridgeClass = bridgeClass;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
