/*
 * Connects PatientDetailActivity's views to its fields and click handling with ButterKnife. The
 * constructor looks up each view by id under a root view, stores six of them in the activity's
 * fields and attaches listeners to five, and unbind undoes both. Every listener passes the clicked
 * view to the activity's single onClick(View), so that method must tell the clicks apart by view.
 * The binding holds the activity in target from construction until unbind, which may run only
 * once.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PatientDetailActivity_ViewBinding implements Unbinder {
  private PatientDetailActivity target;

  /**
   * Each of these five fields holds a view that got a click listener, so unbind can detach it;
   * four of them (mLeftImg, llRemark, llAcography, llPrescription) have no field on the activity,
   * so this is the only reference to them.
   */
  private View mRightView;

  private View mLeftImgView;

  private View llRemarkView;

  private View llAcographyView;

  private View llPrescriptionView;

  /**
   * Uses the window's decor view as the lookup root, so it has to run after the activity's layout
   * is set; an id absent from that tree makes the required lookup fail.
   */
  @UiThread
  public PatientDetailActivity_ViewBinding(PatientDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientDetailActivity_ViewBinding(final PatientDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // mRight is both stored on the activity and made clickable, so one lookup feeds castView for
    // the typed field and also supplies the raw view kept for listener removal; the description
    // string names both uses.
    view = Utils.findRequiredView(source, R.id.mRight, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.mRight, "field 'mRight'", TextView.class);
    mRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLeftImg, "method 'onClick'");
    mLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRemark, "method 'onClick'");
    llRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAcography, "method 'onClick'");
    llAcographyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrescription, "method 'onClick'");
    llPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PatientDetailActivity target = this.target;
    // Because target is cleared here, a second unbind call throws instead of repeating the work on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.toolbar = null;
    target.headImg = null;
    target.name = null;
    target.remark = null;

    // Each anonymous listener captured the activity through the final constructor parameter, so
    // detaching it stops a surviving view from keeping the activity reachable.
    mRightView.setOnClickListener(null);
    mRightView = null;
    mLeftImgView.setOnClickListener(null);
    mLeftImgView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
    llAcographyView.setOnClickListener(null);
    llAcographyView = null;
    llPrescriptionView.setOnClickListener(null);
    llPrescriptionView = null;
  }
}
