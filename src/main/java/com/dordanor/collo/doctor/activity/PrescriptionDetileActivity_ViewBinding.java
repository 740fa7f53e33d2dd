/*
 * Connects PrescriptionDetileActivity's @BindView fields to the views under a root view and
 * attaches one click listener, on mLeftImg, that calls the activity's no-argument onClick. The
 * constructor assigns 18 fields in sequence, and unbind nulls the same 18 and removes that
 * listener. target holds the activity in between, and unbind is allowed only once.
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

public class PrescriptionDetileActivity_ViewBinding implements Unbinder {
  private PrescriptionDetileActivity target;

  /**
   * The only view with a listener, kept here so unbind can still reach it after target.mLeftImg
   * has been nulled.
   */
  private View mLeftImgView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout has to be set first;
   * any id missing from it makes the required lookup fail.
   */
  @UiThread
  public PrescriptionDetileActivity_ViewBinding(PrescriptionDetileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionDetileActivity_ViewBinding(final PrescriptionDetileActivity target, View source) {
    this.target = target;

    View view;
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.mLeft, "field 'mLeft'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight, "field 'mRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.mRightImg, "field 'mRightImg'", ImageView.class);
    // mLeftImg is looked up once as a plain View and then narrowed to ImageView for the field; the
    // plain reference goes to mLeftImgView.
    view = Utils.findRequiredView(source, R.id.mLeftImg, "field 'mLeftImg' and method 'onClick'");
    target.mLeftImg = Utils.castView(view, R.id.mLeftImg, "field 'mLeftImg'", ImageView.class);
    mLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onClick() without passing the view, because the activity's handler takes no
        // parameter; no other view here triggers it.
        target.onClick();
      }
    });
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.treatmentTime = Utils.findRequiredViewAsType(source, R.id.treatment_time, "field 'treatmentTime'", TextView.class);
    // The ll_* rows are bound here as plain fields with no listeners, unlike the clickable rows
    // with the same ids in PrescribeActivity's binding.
    target.llTreatmentTime = Utils.findRequiredViewAsType(source, R.id.ll_treatment_time, "field 'llTreatmentTime'", LinearLayout.class);
    target.part = Utils.findRequiredViewAsType(source, R.id.part, "field 'part'", TextView.class);
    target.llPart = Utils.findRequiredViewAsType(source, R.id.ll_part, "field 'llPart'", LinearLayout.class);
    target.lightType = Utils.findRequiredViewAsType(source, R.id.light_type, "field 'lightType'", TextView.class);
    target.llLightType = Utils.findRequiredViewAsType(source, R.id.ll_light_type, "field 'llLightType'", LinearLayout.class);
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.llWay = Utils.findRequiredViewAsType(source, R.id.ll_way, "field 'llWay'", LinearLayout.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
    target.symptom = Utils.findRequiredViewAsType(source, R.id.symptom, "field 'symptom'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PrescriptionDetileActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.mTitle = null;
    target.mRight = null;
    target.mRightImg = null;
    target.mLeftImg = null;
    target.parentLay = null;
    target.toolbar = null;
    target.treatmentTime = null;
    target.llTreatmentTime = null;
    target.part = null;
    target.llPart = null;
    target.lightType = null;
    target.llLightType = null;
    target.way = null;
    target.num = null;
    target.llWay = null;
    target.instruction = null;
    target.symptom = null;

    // Removing the listener drops the activity reference that the anonymous
    // DebouncingOnClickListener captured.
    mLeftImgView.setOnClickListener(null);
    mLeftImgView = null;
  }
}
