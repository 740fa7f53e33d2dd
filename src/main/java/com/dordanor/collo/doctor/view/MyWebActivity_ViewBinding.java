/*
 * Binds MyWebActivity's title, toolbar and web view fields to the views with those ids, and sends
 * clicks on the left image to the activity's onClick. unbind clears all of it. The one-argument
 * constructor searches the window's decor view, so the activity's layout must already be set when
 * it runs. unbind may run only once.
 */
package com.dordanor.collo.doctor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;

public class MyWebActivity_ViewBinding implements Unbinder {
  private MyWebActivity target;

  /**
   * Kept so that unbind can detach the click listener, because the activity has no field for this
   * view.
   */
  private View viewMLeftImg;

  @UiThread
  public MyWebActivity_ViewBinding(MyWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebActivity_ViewBinding(final MyWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.mLeftImg, "method 'onClick'");
    viewMLeftImg = view;
    // The debouncing listener ignores further clicks until the first one has been handled on the
    // main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.webView = null;

    viewMLeftImg.setOnClickListener(null);
    viewMLeftImg = null;
  }
}
