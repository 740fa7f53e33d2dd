/*
 * Binds PrescribeActivity's views with ButterKnife. The constructor finds each required view by id
 * under a root view, assigns 35 activity fields and attaches debounced click listeners to 10
 * views, and unbind clears the same fields and listeners. All ten listeners call the activity's
 * single onClick(View), so that method separates the form's actions by the clicked view. Each
 * clickable view is also kept in a field of this class, so unbind can detach its listener even
 * after the activity's field has been nulled. target stays set from construction until the one
 * allowed unbind call.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;

public class PrescribeActivity_ViewBinding implements Unbinder {
  private PrescribeActivity target;

  /**
   * The ten fields below mirror the clickable views and exist only so unbind can call
   * setOnClickListener(null) on them.
   */
  private View rlPatientView;

  private View mLeftImgView;

  private View btnSubmitView;

  private View llTreatmentTimeView;

  private View llNumView;

  private View llPartView;

  private View llLightTypeView;

  private View llWayView;

  private View time1View;

  private View time2View;

  /**
   * Looks views up under the window's decor view, so the activity's content must already be set;
   * any id missing from that tree makes the required lookup fail.
   */
  @UiThread
  public PrescribeActivity_ViewBinding(PrescribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescribeActivity_ViewBinding(final PrescribeActivity target, View source) {
    this.target = target;

    View view;
    // Field names do not always follow the id: llPatient comes from ll_patient, while the
    // rlPatient view next to it has the id rlPatient.
    target.llPatient = Utils.findRequiredViewAsType(source, R.id.ll_patient, "field 'llPatient'", LinearLayout.class);
    // For a view that is both a field and clickable, findRequiredView returns an untyped View that
    // castView then narrows; the untyped reference is the one stored for unbind.
    view = Utils.findRequiredView(source, R.id.rlPatient, "field 'rlPatient' and method 'onClick'");
    target.rlPatient = Utils.castView(view, R.id.rlPatient, "field 'rlPatient'", RelativeLayout.class);
    rlPatientView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.mLeft, "field 'mLeft'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight, "field 'mRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.mRightImg, "field 'mRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLeftImg, "field 'mLeftImg' and method 'onClick'");
    target.mLeftImg = Utils.castView(view, R.id.mLeftImg, "field 'mLeftImg'", ImageView.class);
    mLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The submit button goes through the same onClick(View) as the form rows, so a submit is told
    // apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    // The five rows ll_treatment_time, ll_num, ll_part, ll_light_type and ll_way are clickable as
    // whole LinearLayouts, while the TextViews num, part, tvLightType and way inside or beside
    // them are plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.ll_treatment_time, "field 'llTreatmentTime' and method 'onClick'");
    target.llTreatmentTime = Utils.castView(view, R.id.ll_treatment_time, "field 'llTreatmentTime'", LinearLayout.class);
    llTreatmentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_num, "field 'llNum' and method 'onClick'");
    target.llNum = Utils.castView(view, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    llNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.part = Utils.findRequiredViewAsType(source, R.id.part, "field 'part'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_part, "field 'llPart' and method 'onClick'");
    target.llPart = Utils.castView(view, R.id.ll_part, "field 'llPart'", LinearLayout.class);
    llPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvLightType reads the id light_type; the detail screen's binding uses the same id under the
    // name lightType.
    target.tvLightType = Utils.findRequiredViewAsType(source, R.id.light_type, "field 'tvLightType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_light_type, "field 'llLightType' and method 'onClick'");
    target.llLightType = Utils.castView(view, R.id.ll_light_type, "field 'llLightType'", LinearLayout.class);
    llLightTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_way, "field 'llWay' and method 'onClick'");
    target.llWay = Utils.castView(view, R.id.ll_way, "field 'llWay'", LinearLayout.class);
    llWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.disease = Utils.findRequiredViewAsType(source, R.id.disease, "field 'disease'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // rbOnce, rbBatch and their RadioGroup rb get no listener here, so the activity must set up
    // any reaction to their selection itself.
    target.rbOnce = Utils.findRequiredViewAsType(source, R.id.rbOnce, "field 'rbOnce'", RadioButton.class);
    target.rbBatch = Utils.findRequiredViewAsType(source, R.id.rbBatch, "field 'rbBatch'", RadioButton.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioGroup.class);
    target.edDay = Utils.findRequiredViewAsType(source, R.id.edDay, "field 'edDay'", EditText.class);
    target.edIncreaseCount = Utils.findRequiredViewAsType(source, R.id.edIncreaseCount, "field 'edIncreaseCount'", EditText.class);
    target.llBatch = Utils.findRequiredViewAsType(source, R.id.llBatch, "field 'llBatch'", RelativeLayout.class);
    target.llIncreaseCount = Utils.findRequiredViewAsType(source, R.id.llIncreaseCount, "field 'llIncreaseCount'", RelativeLayout.class);
    // time1 and time2 are TextViews with their own click listeners, unlike the llTIme1 row bound
    // between them, which is only a field.
    view = Utils.findRequiredView(source, R.id.time1, "field 'time1' and method 'onClick'");
    target.time1 = Utils.castView(view, R.id.time1, "field 'time1'", TextView.class);
    time1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTIme1 = Utils.findRequiredViewAsType(source, R.id.llTIme1, "field 'llTIme1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time2, "field 'time2' and method 'onClick'");
    target.time2 = Utils.castView(view, R.id.time2, "field 'time2'", TextView.class);
    time2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // doctorZhu is bound from the id doctor_zhu as an EditText with no listener, and it is the
    // last lookup in the constructor.
    target.doctorZhu = Utils.findRequiredViewAsType(source, R.id.doctor_zhu, "field 'doctorZhu'", EditText.class);
  }

  /**
   * Must run at most once: the first call nulls target, and any later call throws
   * IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    PrescribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 35 fields drops the activity's hold on the view tree; code that reads these
    // fields after unbind gets null.
    target.llPatient = null;
    target.rlPatient = null;
    target.mLeft = null;
    target.mTitle = null;
    target.mRight = null;
    target.mRightImg = null;
    target.mLeftImg = null;
    target.parentLay = null;
    target.toolbar = null;
    target.btnSubmit = null;
    target.headImg = null;
    target.name = null;
    target.empty = null;
    target.llTreatmentTime = null;
    target.num = null;
    target.llNum = null;
    target.part = null;
    target.llPart = null;
    target.tvLightType = null;
    target.llLightType = null;
    target.way = null;
    target.llWay = null;
    target.disease = null;
    target.mRecyclerView = null;
    target.rbOnce = null;
    target.rbBatch = null;
    target.rb = null;
    target.edDay = null;
    target.edIncreaseCount = null;
    target.llBatch = null;
    target.llIncreaseCount = null;
    target.time1 = null;
    target.llTIme1 = null;
    target.time2 = null;
    target.doctorZhu = null;

    // Listeners are cleared through the View references kept in this class, not through the
    // activity fields that were just nulled; this releases the activity captured by each anonymous
    // listener.
    rlPatientView.setOnClickListener(null);
    rlPatientView = null;
    mLeftImgView.setOnClickListener(null);
    mLeftImgView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llTreatmentTimeView.setOnClickListener(null);
    llTreatmentTimeView = null;
    llNumView.setOnClickListener(null);
    llNumView = null;
    llPartView.setOnClickListener(null);
    llPartView = null;
    llLightTypeView.setOnClickListener(null);
    llLightTypeView = null;
    llWayView.setOnClickListener(null);
    llWayView = null;
    time1View.setOnClickListener(null);
    time1View = null;
    time2View.setOnClickListener(null);
    time2View = null;
  }
}
