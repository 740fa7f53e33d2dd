/*
 * Connects a MineActivity to its layout's views and undoes that connection later. The constructor
 * finds each required view under the given root and assigns it to the activity's field. For six
 * views (the back icon and five rows) it keeps a private reference and installs a click listener
 * that calls the activity's onClick. unbind is allowed once: it clears every assigned field, then
 * removes those listeners through the kept references.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is nulled by unbind, which uses that null to reject a second call.
   */
  private MineActivity target;

  /**
   * Kept references to the clickable views, one per installed listener. They remain set after the
   * activity's fields are cleared, so listeners can still be removed.
   */
  private View view2131296469;

  private View view2131296437;

  private View view2131296448;

  private View view2131296432;

  private View view2131296435;

  private View view2131296446;

  /**
   * Binds against the window's decor view, so this only works once the activity's layout has been
   * set.
   */
  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Non-clickable views are assigned in one step. Clickable ones are found first, cast into the
   * field, stored, and then given a listener, so each listener's view is always one the activity
   * also holds.
   */
  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.mLeft, "field 'mLeft'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight, "field 'mRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.mRightImg, "field 'mRightImg'", ImageView.class);
    // A missing id or a wrong view class throws here. The quoted text names the member and the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.mLeftImg, "field 'mLeftImg' and method 'onClick'");
    target.mLeftImg = Utils.castView(view, R.id.mLeftImg, "field 'mLeftImg'", ImageView.class);
    view2131296469 = view;
    // The debouncing listener drops rapid repeat taps. Every listener calls the same onClick,
    // which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.llFeedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = Utils.castView(view, R.id.llFeedback, "field 'llFeedback'", LinearLayout.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // contact, name and phone are only displayed, so they get no listener and no kept reference.
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAboutUs, "field 'llAboutUs' and method 'onClick'");
    target.llAboutUs = Utils.castView(view, R.id.llAboutUs, "field 'llAboutUs'", LinearLayout.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llUserInfo, "field 'llUserInfo' and method 'onClick'");
    target.llUserInfo = Utils.castView(view, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llContact is bound last here, but it is stored in the member listed just before the one for
    // llUserInfo; unbind clears each member, so the order makes no difference there.
    view = Utils.findRequiredView(source, R.id.llContact, "field 'llContact' and method 'onClick'");
    target.llContact = Utils.castView(view, R.id.llContact, "field 'llContact'", LinearLayout.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called again. Nulling the target first marks the binding as
   * cleared before fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.mTitle = null;
    target.mRight = null;
    target.mRightImg = null;
    target.mLeftImg = null;
    target.parentLay = null;
    target.toolbar = null;
    target.headImg = null;
    target.llFeedback = null;
    target.llSetting = null;
    target.contact = null;
    target.llAboutUs = null;
    target.name = null;
    target.phone = null;
    target.llUserInfo = null;
    target.llContact = null;

    // The kept references are used because the activity fields were already set to null above.
    // Clearing each listener lets the view stop referring to the activity.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
