/*
 * Shows a popup-style push message in a WebView. onCreate reads the message from the intent, finds
 * its layout and WebView by resource name, attaches a JavaScript helper and loads the message's
 * page. All literal text comes from a string table decoded once at class load. The static
 * webHelper is shared with the chrome-client bridge class and is registered again on every resume.
 * openWithUrl hands the message to PushActivity with a new address.
 */
package cn.jpush.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jpush.android.a.c;
import cn.jpush.android.d.e;
import cn.jpush.android.d.i;
import cn.jpush.android.data.b;
import cn.jpush.android.data.g;
import cn.jpush.android.e.a.f;

import java.io.File;

/**
 * 用于处理弹窗类型的消息
 */

public class PopWinActivity extends Activity {
	/**
	 * Filled by the static block with 20 entries; every log tag, extra key and resource name below
	 * is an index into it.
	 */
	private final static String[] strings;
	static {
		final String[] decoded = new String[20];
		String k = "";
		int index =-1;
		int offset =0;
		decode:
		while(true){
			final char[] cs = k.toCharArray();
			final int len = cs.length;
			// 按位置异或解码
			int i = 0;
			// Each character is XOR-ed with a key chosen by its position modulo 5, so the key
			// repeats every five characters.
			do {
 				final char _char = cs[i];
				final int _int;
				switch (i % 5) {
					case 0: _int = 24; break;
					case 1: _int = 13; break;
					case 2: _int = 62; break;
					case 3: _int = 70; break;
					default: _int = 33; break;
				}
 				cs[i] = (char) (_char ^ _int);
 				i++;
			} while (i < len);
 			
 			final String string = new String(cs).intern();
 			
 			// index starts at -1, so the first pass falls to default and fills slot 0. Each case n
 			// then fills slot n+1, and case 18 fills slot 19 and leaves the loop, so all 20 slots
 			// get one string in order.
 			switch (index){
				 case 0: decoded[offset] = string; k="";index=1;offset=2;break;
				 case 1: decoded[offset] = string; k="";index=2;offset=3;break;
				 case 2: decoded[offset] = string; k="";index=3;offset=4;break;
				 case 3: decoded[offset] = string; k="";index=4;offset=5;break;
				 case 4: decoded[offset] = string; k="";index=5;offset=6;break;
				 case 5: decoded[offset] = string; k="";index=6;offset=7;break;
				 case 6: decoded[offset] = string; k="";index=7;offset=8;break;
				 case 7: decoded[offset] = string; k="";index=8;offset=9;break;
				 case 8: decoded[offset] = string; k="";index=9;offset=10;break;
				 case 9: decoded[offset] = string; k="";index=10;offset=11;break;
				 case 10: decoded[offset] = string; k="";index=11;offset=12;break;
				 case 11: decoded[offset] = string; k="";index=12;offset=13;break;
				 case 12: decoded[offset] = string; k="";index=13;offset=14;break;
				 case 13: decoded[offset] = string; k="";index=14;offset=15;break;
				 case 14: decoded[offset] = string; k="";index=15;offset=16;break;
				 case 15: decoded[offset] = string; k="";index=16;offset=17;break;
				 case 16: decoded[offset] = string; k="";index=17;offset=18;break;
				 case 17: decoded[offset] = string; k="";index=18;offset=19;break;
				 case 18: decoded[offset] = string; break decode;
 				 default: decoded[offset] = string; k="";index=0;offset=1;break;
			}
 		}
		strings = decoded;
 	}
	
	private WebView webView;
	private b pushMessage = null;
	private String messageId;
	/**
	 * Static so the bridge class and attachWebHelper reach the helper built for the current
	 * message; each onCreate that finds a WebView replaces it.
	 */
	public static f webHelper = null;

	@Override
    public void onBackPressed() {
		super.onBackPressed();
		
		c.a(messageId, 1006, null, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

 		if (getIntent() != null) {
			try {
				// When this boolean extra is set, the intent is handed to service.b and the
				// activity closes without showing anything.
				final boolean isS = getIntent().getBooleanExtra(strings[8], false);
				if (isS) {
					cn.jpush.android.service.b.a();
					cn.jpush.android.service.b.a(getApplicationContext(), getIntent());
					finish();
					return;
				}
				pushMessage = (b) getIntent().getSerializableExtra(
						strings[12]);
 				if (pushMessage == null) {
					e.h(strings[4], 
							strings[6]);
					finish();
					return;
				}

				messageId = pushMessage.c_3;
				int layoutId = getResources().getIdentifier(strings[16], strings[5], getPackageName());
				// getIdentifier returns 0 when no resource of that name and type exists in the app
				// package.
				if(layoutId == 0){
					e.j(strings[4], 
							strings[9]);
					finish();
 				}else{
					setContentView(layoutId);// 设置内容页面

	 				int webViewId = getResources().getIdentifier(strings[2], strings[11], getPackageName());
					if(webViewId == 0){
						e.j(strings[4], 
								strings[3]);
						finish();
	 				}else{
						webView = (WebView) findViewById(webViewId);// 页面中获取展示网页的WebView

						if (webView != null) {
							webView.setScrollbarFadingEnabled(true);
							webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
							WebSettings settings = webView.getSettings();
							
							settings.setDomStorageEnabled(true);//启用dom存储（localStorage）
							cn.jpush.android.d.a.a(settings);
							cn.jpush.android.d.a.a(webView);
							settings.setSavePassword(false);// webview不保存密码
							webView.setBackgroundColor(Color.TRANSPARENT);
							webHelper = new f(PopWinActivity.this, pushMessage);
							
		 					// The helper is attached by reflection only on API 17 and above; the
		 					// chrome client bridge below is set on every version.
		 					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
								e.d(strings[4], 
										strings[1]);
		 						attachWebHelper();
		 					}
		 					webView.setWebChromeClient(
		 							new cn.jpush.android.e.a.a(strings[13],
		 									cn.jpush.android.e.a.b.class, null, null));
		 					webView.setWebViewClient(new a(pushMessage));
							cn.jpush.android.e.a.b.setWebViewHelper(webHelper);
						} else {
							e.j(strings[4], 
									strings[10]);
							finish();
						}
					}
				}
				// A message that is not a g makes this cast throw, and the catch below turns that
				// into a log entry and finish().
				final g message = (g) pushMessage;
				String localUrl = message.P;
				final String remoteUrl = message.a_4;
				e.c(strings[4], 
						strings[15] + remoteUrl);
 				// The local copy is loaded only when its path, with the strings[14] text removed,
 				// names an existing file; otherwise the remote address is used.
 				if (!TextUtils.isEmpty(localUrl) && new File(localUrl.replace(strings[14], "")).exists()) { 
					webView.loadUrl(localUrl);
				} else {
					webView.loadUrl(remoteUrl);
				}
				c.a(messageId, 1000, null, PopWinActivity.this);
			} catch (Exception ex) {
				e.j(strings[4], 
						strings[0]);
				ex.printStackTrace();
				finish();
 			}

		} else {
			e.h(strings[4], strings[7]);
			finish();
		}

 	}

	/*
	 * 通过反射在webView上调用方法，传入webHelper对象及其名称
	 */
	private void attachWebHelper() {
		try {
			// i.a invokes the WebView method named by strings[19] with the (Object, String)
			// signature, passing the helper and its name.
			i.a(webView, 
				strings[19], new Class[] { Object.class, String.class },
				new Object[] { webHelper, strings[13]});
		} catch (Exception ex) {
			ex.printStackTrace();
			e.i(strings[4], 
					strings[18] + ex.toString());
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// WebView.onPause exists only from API 11, hence the version check; onResume uses the same
		// guard.
		if (null != webView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.onPause(); 
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (null != webView) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				webView.onResume(); 
			}
			// Points the bridge class back at the static helper each time the page returns to the
			// foreground.
			cn.jpush.android.e.a.b.setWebViewHelper(webHelper);
		}
	}

	@Override
    protected void onDestroy() {
		
		// Child views are removed before destroy, and the field is cleared so later calls skip the
		// WebView.
		if (null != webView) {
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	/**
	 * 以新的url在PushActivity中打开当前消息，并关闭本页面
	 */
	public final void openWithUrl(String url) {
		// Acts only for a g message with a live WebView; an empty url still closes this page but
		// starts nothing.
		if (null != pushMessage && null != webView) {
			if (pushMessage instanceof g) {
				if (!TextUtils.isEmpty(url)) {
					((g) pushMessage).a_4 = url;
					final Intent intent = new Intent(PopWinActivity.this,
							PushActivity.class);
					intent.putExtra(strings[12],
							pushMessage);
					intent.putExtra(
							strings[17],
							true);
					// CLEAR_TOP closes any activities above an existing PushActivity in its task
					// instead of stacking another copy.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					
				}
				finish();
			}
		}
	}
}
