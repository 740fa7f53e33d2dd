/*
 * Shows an incoming message object in a full-screen web view, or hands it straight back and
 * closes. onCreate and onNewIntent read the object and a flag from the intent; processPushMessage
 * then either passes it to cn.jpush.android.api.b.a and finishes, or posts it to the handler.
 * After a 500 ms delay, the handler sets a layout, looks up a FullScreenView by resource name and
 * loads a local or remote URL. Back presses step through web history before finishAndReturn closes
 * the screen; lifecycle callbacks forward to the view.
 */
package cn.jpush.android.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.a.c;
import cn.jpush.android.d.e;
import cn.jpush.android.data.b;
import cn.jpush.android.data.g;

import java.io.File;

public class PushActivity
  extends Activity
{
  /**
   * Copied from the message's c_3 field on each incoming intent and passed to every c.a call.
   */
  private String msgId;
  /**
   * Set from the message's J field only in the handler path; while it stays 0, finishAndReturn
   * skips its task check.
   */
  private int showType = 0;

  /**
   * When true, the local file is never loaded and the code-1000 c.a call is skipped.
   */
  private boolean intentFlag = false;
  /**
   * Stays null until the handler finds the view, so every later use is null-checked.
   */
  private FullScreenView fullScreenView = null;

  private Handler handler = new Handler() {
    @Override
    public final void handleMessage(Message msg) {
      b pushMessage = (b)msg.obj;
      switch (msg.what)
      {
      // Message 2 closes the screen the same way a back press does.
      case 2:
        finishAndReturn();

        break;
      case 1:
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        e.e(PushActivity.strings[0], PushActivity.strings[14]);
        if (pushMessage == null) {
          e.h(PushActivity.strings[0], PushActivity.strings[1]);
        }
        else {
          g popPushMessage = (g)pushMessage;
          // Only a message whose L is 0 goes on to the layout and view setup.
          if (popPushMessage.L != 0) {
            return;
          }
          PushActivity.this.showType = popPushMessage.J;
          // A result of 0 means no matching layout resource exists, so the activity finishes
          // instead of calling setContentView.
          int layoutId = PushActivity.this.getResources().getIdentifier(PushActivity.strings[13], PushActivity.strings[10], PushActivity.this.getPackageName());
          if (layoutId == 0) {
            e.j(PushActivity.strings[0], PushActivity.strings[15]);
            PushActivity.this.finish();
            break;

          }

          PushActivity.this.setContentView(layoutId);
          String remoteUrl = popPushMessage.a_4;
          // A true result shows web content and returns without finishing. A false result hands
          // the message back through api.b.a and falls through to finish.
          if (cn.jpush.android.a.e.a(remoteUrl)) {
            String localUrl = popPushMessage.P;
            // With q false, the layout is shown but no URL is loaded; only the c.a report below
            // runs.
            if (popPushMessage.q) {
              int viewId = PushActivity.this.getResources().getIdentifier(PushActivity.strings[8], PushActivity.strings[12], PushActivity.this.getPackageName());
              if (viewId == 0) {
                e.j(PushActivity.strings[0], PushActivity.strings[9]);
                PushActivity.this.finish();
                return;
              }
              else
              {
                PushActivity.this.fullScreenView = (FullScreenView)PushActivity.this.findViewById(viewId);
                PushActivity.this.fullScreenView.initModule(PushActivity.this, pushMessage);

                // The existence check uses localUrl with the strings[11] text removed, but the
                // unmodified localUrl is what gets loaded.
                if ((!TextUtils.isEmpty(localUrl)) && (new File(localUrl.replace(PushActivity.strings[11], "")).exists()) && (!PushActivity.this.intentFlag))
                  PushActivity.this.fullScreenView.loadUrl(localUrl);
                else {
                  PushActivity.this.fullScreenView.loadUrl(remoteUrl);
                }
              }
            }
            if (!PushActivity.this.intentFlag)
              c.a(PushActivity.this.msgId, 1000, null, PushActivity.this);
            return;
          }
          else {
            cn.jpush.android.api.b.a(PushActivity.this, pushMessage, 0);
          }
        }
        PushActivity.this.finish();
      }
    }
  };

  private static final String[] strings;

  static {
    // Decoded once at class load; every other member refers to entries only by index.
    String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
    String[] decoded = new String[encoded.length];
    for (int i = 0; i < encoded.length; i++) {
      decoded[i] = decode(encoded[i]);
    }
    strings = decoded;
  }

  // XORs each character with the repeating key 67, 112, 7, 95, 29
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      // The key repeats every five characters; for i = 7, 7 % 5 = 2 selects the third key.
      switch (i % 5)
      {
      case 0:
        key = 67;
        break;
      case 1:
        key = 112;
        break;
      case 2:
        key = 7;
        break;
      case 3:
        key = 95;
        break;
      default:
        key = 29;
        break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    // Interning lets equal decoded strings share one instance.
    return new String(chars).intern();
  }

  private void processPushMessage(b pushMessage)
  {
    if (pushMessage != null) {
      // A non-zero p means no view is built: the value is logged, the message is handed off, and
      // the activity closes at once.
      if (pushMessage.p != 0)
      {
        e.g(strings[0], strings[2] + pushMessage.p);
        cn.jpush.android.api.b.a(this, pushMessage, 0);
        finish();
      }
      else {
        Message message = new Message();
        message.what = 1;
        message.obj = pushMessage;
        // The view work runs 500 ms later on the handler; onDestroy removes this message if the
        // activity ends first.
        this.handler.sendMessageDelayed(message, 500L);
      }
    }
    else {
      e.h(strings[0], strings[1]);
      finish();
    }
  }

  public final void showTitleBar() {
    // Running on the UI thread makes this callable from any thread; the view may still be null if
    // the delayed setup has not run.
    runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        if (PushActivity.this.fullScreenView != null)
          PushActivity.this.fullScreenView.showTitleBar();
      }
    });
  }

  public final void finishAndReturn()
  {
    // finish only marks the activity to close, so the task inspection below still runs afterwards.
    finish();
    if (1 == this.showType) {
      boolean backToApp = false;
      try {
        ActivityManager activityManager = (ActivityManager)getSystemService(strings[18]);
        ComponentName baseActivity = activityManager.getRunningTasks(1).get(0).baseActivity;
        ComponentName topActivity = activityManager.getRunningTasks(1).get(0).topActivity;
        e.c(strings[0], strings[17] + baseActivity.toString());
        e.c(strings[0], strings[16] + topActivity.toString());

        // Calls d.a.b only when the task's base and top components have the same string form.
        if ((baseActivity != null) && (topActivity != null) && (topActivity.toString().equals(baseActivity.toString())))
        {
          backToApp = true;
        }

        if (backToApp)
          cn.jpush.android.d.a.b(this);
      }
      catch (Exception ex)
      {
        // Any failure in the lookup, such as an empty task list, still calls d.a.b.
        e.h(strings[0], strings[19]);
        cn.jpush.android.d.a.b(this);
      }
    }
  }

  @Override
  public void onBackPressed()
  {
    // Web history is consumed first; the code-1006 c.a call and closing happen only when no page
    // is left to go back to.
    if ((this.fullScreenView == null) || (!this.fullScreenView.webviewCanGoBack())) {
      c.a(this.msgId, 1006, null, this); finishAndReturn();
    } else {
      this.fullScreenView.webviewGoBack();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (getIntent() != null)
      try
      {
        // A missing extra counts as false, so local files are preferred by default.
        this.intentFlag = getIntent().getBooleanExtra(strings[5], false);
        b pushMessage = (b)getIntent().getSerializableExtra(strings[4]);
        if (pushMessage == null) {
          e.h(strings[0], strings[3]);
          finish();
          return;
        }
        this.msgId = pushMessage.c_3;
        processPushMessage(pushMessage);
      } catch (Exception ex) {
        e.j(strings[0], strings[7]);
        ex.printStackTrace();
        finish();
        return;
      }
    else {
      e.h(strings[0], strings[6]);
      finish();
    }
  }

  @Override
  protected void onDestroy()
  {
    if (this.fullScreenView != null)
      this.fullScreenView.destory();
    if (this.handler.hasMessages(2)) {
      this.handler.removeMessages(2);
    }
    if (this.handler.hasMessages(1)) {
      this.handler.removeMessages(1);
    }
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null) {
      // Updating the stored intent makes later getIntent calls return this one; parsing then
      // repeats the onCreate steps.
      setIntent(intent);
      try {
        this.intentFlag = intent.getBooleanExtra(strings[5], false);
        b pushMessage = (b)intent.getSerializableExtra(strings[4]);
        if (pushMessage == null) {
          e.h(strings[0], strings[3]);
          finish();
          return;
        }
        this.msgId = pushMessage.c_3;
        processPushMessage(pushMessage);
      } catch (Exception ex) {
        e.j(strings[0], strings[7]);
        ex.printStackTrace();
        finish();
        return;
      }
    }
    else {
      e.h(strings[0], strings[6]);
      finish();
    }
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    if (this.fullScreenView != null)
      this.fullScreenView.pause();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    if (this.fullScreenView != null)
      this.fullScreenView.resume();
  }
}
