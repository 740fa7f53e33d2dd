/*
 * Fills MyMessageAdapter's ten view fields from one row view, looked up by ID, and unbind nulls
 * them again. The adapter's ButterKnife.bind(this, itemView) call creates one of these for each
 * row it binds, so the fields point at that row. A view that is missing or of another type makes
 * its lookup throw, with the field named in the message.
 */
package com.dordanor.collo.doctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class MyMessageAdapter_ViewBinding implements Unbinder {
  private MyMessageAdapter target;

  @UiThread
  public MyMessageAdapter_ViewBinding(MyMessageAdapter target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addDate = Utils.findRequiredViewAsType(source, R.id.addDate, "field 'addDate'", TextView.class);
    target.llLay = Utils.findRequiredViewAsType(source, R.id.llLay, "field 'llLay'", LinearLayout.class);
    target.consent = Utils.findRequiredViewAsType(source, R.id.consent, "field 'consent'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", Button.class);
    target.swipeLay = Utils.findRequiredViewAsType(source, R.id.swipeLay, "field 'swipeLay'", SwipeMenuLayout.class);
    target.verifyTheRemark = Utils.findRequiredViewAsType(source, R.id.verify_the_remark, "field 'verifyTheRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageAdapter target = this.target;
    // Clearing the target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's hold on this row's views while the adapter itself
    // lives on.
    target.headImg = null;
    target.account = null;
    target.title = null;
    target.addDate = null;
    target.llLay = null;
    target.consent = null;
    target.state = null;
    target.reject = null;
    target.swipeLay = null;
    target.verifyTheRemark = null;
  }
}
