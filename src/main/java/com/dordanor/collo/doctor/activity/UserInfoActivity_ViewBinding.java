/*
 * Binds UserInfoActivity's 21 view fields to views under a root and routes clicks on seven of them
 * to target.onClick(View), which switches on the id. Each clickable view is fetched as a plain
 * View, cast into its field and also kept in a private field. That lets unbind null all target
 * fields, detach the seven listeners and clear its own references. Lookups run eagerly in the
 * constructor, so a missing or wrongly typed view fails when binding rather than on first use.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind checks it to refuse a second call.
   */
  private UserInfoActivity target;

  /**
   * The seven view fields mirror the clickable views so unbind can remove their listeners even
   * after the target's fields are nulled.
   */
  private View viewMLeftImg;

  private View viewRlHeadImg;

  private View viewLlName;

  private View viewLlSex;

  private View viewLlHospital;

  private View viewLlKeShi;

  private View viewLlzhiCheng;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Roots the lookups at the window's decor view, the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.mLeft, "field 'mLeft'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight, "field 'mRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.mRightImg, "field 'mRightImg'", ImageView.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.mLeftImg, "field 'mLeftImg' and method 'onClick'");
    // castView checks the type separately, because the same plain View is also used for the
    // listener below.
    target.mLeftImg = Utils.castView(view, R.id.mLeftImg, "field 'mLeftImg'", ImageView.class);
    viewMLeftImg = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes v so onClick can tell the seven views apart by id.
        target.onClick(v);
      }
    });
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlHeadImg, "field 'rlHeadImg' and method 'onClick'");
    target.rlHeadImg = Utils.castView(view, R.id.rlHeadImg, "field 'rlHeadImg'", RelativeLayout.class);
    viewRlHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llName, "field 'llName' and method 'onClick'");
    target.llName = Utils.castView(view, R.id.llName, "field 'llName'", LinearLayout.class);
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
    target.woman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'woman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.llSex, "field 'llSex' and method 'onClick'");
    target.llSex = Utils.castView(view, R.id.llSex, "field 'llSex'", LinearLayout.class);
    viewLlSex = view;
    // llSex gets a listener too, though onClick has no case for its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHospital, "field 'llHospital' and method 'onClick'");
    target.llHospital = Utils.castView(view, R.id.llHospital, "field 'llHospital'", LinearLayout.class);
    viewLlHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.keShi = Utils.findRequiredViewAsType(source, R.id.keShi, "field 'keShi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llKeShi, "field 'llKeShi' and method 'onClick'");
    target.llKeShi = Utils.castView(view, R.id.llKeShi, "field 'llKeShi'", LinearLayout.class);
    viewLlKeShi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zhicheng = Utils.findRequiredViewAsType(source, R.id.zhicheng, "field 'zhicheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llzhiCheng, "field 'llzhiCheng' and method 'onClick'");
    target.llzhiCheng = Utils.castView(view, R.id.llzhiCheng, "field 'llzhiCheng'", LinearLayout.class);
    viewLlzhiCheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A null target means bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the view tree.
    target.mLeft = null;
    target.mTitle = null;
    target.mRight = null;
    target.mRightImg = null;
    target.mLeftImg = null;
    target.parentLay = null;
    target.toolbar = null;
    target.ivHeadImg = null;
    target.rlHeadImg = null;
    target.name = null;
    target.llName = null;
    target.rg = null;
    target.man = null;
    target.woman = null;
    target.llSex = null;
    target.hospital = null;
    target.llHospital = null;
    target.keShi = null;
    target.llKeShi = null;
    target.zhicheng = null;
    target.llzhiCheng = null;

    // Each anonymous listener holds the target, so removing the listeners ends the views' hold on
    // the activity.
    viewMLeftImg.setOnClickListener(null);
    viewMLeftImg = null;
    viewRlHeadImg.setOnClickListener(null);
    viewRlHeadImg = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlHospital.setOnClickListener(null);
    viewLlHospital = null;
    viewLlKeShi.setOnClickListener(null);
    viewLlKeShi = null;
    viewLlzhiCheng.setOnClickListener(null);
    viewLlzhiCheng = null;
  }
}
