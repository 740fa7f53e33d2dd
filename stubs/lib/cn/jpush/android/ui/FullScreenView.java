// Stand-in for a JPush SDK-internal view (cn.jpush.android.ui.FullScreenView): the full-screen push page, a
// title bar (hidden until showTitleBar) above a WebView showing the message's page.
package cn.jpush.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.data.b;

public class FullScreenView extends LinearLayout {

    private final TextView titleBar;
    private WebView webView;

    public FullScreenView(Context context) {
        this(context, null);
    }

    public FullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        titleBar.setVisibility(GONE);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 为这条消息建好 WebView */
    public void initModule(Context context, b message) {
        webView = new WebView(context);
        cn.jpush.android.d.a.a(webView.getSettings());
        cn.jpush.android.d.a.a(webView);
        webView.setWebViewClient(new a(message));
        webView.setWebChromeClient(new cn.jpush.android.e.a.a(null, null, null, titleBar));
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public boolean webviewCanGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void webviewGoBack() {
        webView.goBack();
    }

    public void destory() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    public void pause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }
}
