/*
 * Connects a MainActivity to the views of its layout, and later undoes that connection. The
 * constructor looks up each required view by id under a root view and stores it in the activity's
 * field. For seven text views it also keeps a private reference and installs a click listener that
 * forwards to the activity's onClick. unbind may run only once after construction: it clears the
 * activity's fields and then removes those listeners.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;
import com.jude.rollviewpager.RollPagerView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private MainActivity target;

  /**
   * The clickable views are held here as well as in the activity, so unbind can still reach them
   * to remove listeners after it has nulled the activity's fields. There is one member for each
   * listener installed in the constructor.
   */
  private View view2131296421;

  private View view2131296496;

  private View view2131296495;

  private View view2131296494;

  private View view2131296492;

  private View view2131296493;

  private View view2131296358;

  /**
   * Uses the window's decor view as the search root, so every id below must already be inside the
   * activity's content; the layout has to be set before this runs.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has a different class. A layout change
   * that drops or retypes one of these views therefore fails here, at bind time, rather than on
   * first use. The quoted text only names the member in that error message.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, kept in its
    // own member, and then given a listener.
    View view;
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.mLeft, "field 'mLeft'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight, "field 'mRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.mRightImg, "field 'mRightImg'", ImageView.class);
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.mLeftImg, "field 'mLeftImg'", ImageView.class);
    target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", RollPagerView.class);
    view = Utils.findRequiredView(source, R.id.kcf, "field 'kcf' and method 'onClick'");
    target.kcf = Utils.castView(view, R.id.kcf, "field 'kcf'", TextView.class);
    view2131296421 = view;
    // The debouncing listener filters quick repeated taps before doClick runs. All seven listeners
    // call the same onClick, so the activity tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myhz, "field 'myhz' and method 'onClick'");
    target.myhz = Utils.castView(view, R.id.myhz, "field 'myhz'", TextView.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycf, "field 'mycf' and method 'onClick'");
    target.mycf = Utils.castView(view, R.id.mycf, "field 'mycf'", TextView.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_store, "field 'myStore' and method 'onClick'");
    target.myStore = Utils.castView(view, R.id.my_store, "field 'myStore'", TextView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_messages, "field 'myMessages' and method 'onClick'");
    target.myMessages = Utils.castView(view, R.id.my_messages, "field 'myMessages'", TextView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mine, "field 'myMine' and method 'onClick'");
    target.myMine = Utils.castView(view, R.id.my_mine, "field 'myMine'", TextView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last clickable view; its listener is removed last in unbind as well.
    view = Utils.findRequiredView(source, R.id.dkf, "field 'dkf' and method 'onClick'");
    target.dkf = Utils.castView(view, R.id.dkf, "field 'dkf'", TextView.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. The target reference is cleared first, then the
   * activity's view fields, then the listeners. Removing the listeners stops the views from
   * keeping the activity reachable through the anonymous listener classes.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.mTitle = null;
    target.mRight = null;
    target.mRightImg = null;
    target.mLeftImg = null;
    target.parentLay = null;
    target.toolbar = null;
    target.mBanner = null;
    target.kcf = null;
    target.myhz = null;
    target.mycf = null;
    target.myStore = null;
    target.myMessages = null;
    target.myMine = null;
    target.dkf = null;

    // Uses the members stored in the constructor, because the activity's own fields were nulled
    // just above.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
