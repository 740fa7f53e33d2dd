/*
 * Connects a ZoomImgActivity to its title text, toolbar, image view and left-image click target,
 * found by ID under a root view, and unbind undoes that link. The constructor must run on the UI
 * thread after the layout has been set, and unbind may run only once.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;

public class ZoomImgActivity_ViewBinding implements Unbinder {
  private ZoomImgActivity target;

  /**
   * Kept so that unbind can remove the click listener that the constructor set on this view.
   */
  private View mLeftImgView;

  @UiThread
  public ZoomImgActivity_ViewBinding(ZoomImgActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoomImgActivity_ViewBinding(final ZoomImgActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLeftImg, "method 'onClick'");
    mLeftImgView = view;
    // The debouncing listener drops repeat clicks until the main thread has handled the first one,
    // so onClick runs once per tap.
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
    ZoomImgActivity target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of touching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.img = null;

    mLeftImgView.setOnClickListener(null);
    mLeftImgView = null;
  }
}
