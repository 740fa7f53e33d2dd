/*
 * Binds a TreatMentRecordActivity's title, toolbar, list and swipe-refresh fields to views found
 * under a root view, and makes the back image call target.onClick(). The constructor does every
 * lookup at once, so a missing id fails when binding rather than on first use. unbind later nulls
 * the fields and detaches the listener, and it may run only once.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;

public class TreatMentRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so it doubles as the "still bound" flag.
   */
  private TreatMentRecordActivity target;

  /**
   * Kept only so unbind can remove the listener, since the activity has no field for this view.
   */
  private View viewMLeftImg;

  @UiThread
  public TreatMentRecordActivity_ViewBinding(TreatMentRecordActivity target) {
    // Uses the window's decor view as the root, so every id must be inside the activity's own view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreatMentRecordActivity_ViewBinding(final TreatMentRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mLeftImg, "method 'onClick'");
    viewMLeftImg = view;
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
    TreatMentRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refresh = null;

    viewMLeftImg.setOnClickListener(null);
    viewMLeftImg = null;
  }
}
