/*
 * Connects PrescriptionListAdapter's six row-view fields to views found by ID under a root view,
 * and unbind sets them back to null. Each lookup throws when its view is missing or of another
 * type, naming the field. The delete control is not bound here, since the adapter reaches it
 * through the view holder.
 */
package com.dordanor.collo.doctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;

public class PrescriptionListAdapter_ViewBinding implements Unbinder {
  private PrescriptionListAdapter target;

  @UiThread
  public PrescriptionListAdapter_ViewBinding(PrescriptionListAdapter target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.surplusCount = Utils.findRequiredViewAsType(source, R.id.surplusCount, "field 'surplusCount'", TextView.class);
    target.patientDate = Utils.findRequiredViewAsType(source, R.id.patientDate, "field 'patientDate'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionListAdapter target = this.target;
    // Checked before clearing, so calling unbind twice throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.account = null;
    target.totalCount = null;
    target.surplusCount = null;
    target.patientDate = null;
    target.num = null;
  }
}
