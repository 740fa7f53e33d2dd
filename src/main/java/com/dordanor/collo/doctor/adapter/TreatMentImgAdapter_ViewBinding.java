/*
 * Assigns TreatMentImgAdapter's seven view fields from one row view by ID, and unbind clears them.
 * Each lookup fails with an exception naming the field if its view is absent or not of the
 * expected type, so the row layout must contain all seven IDs.
 */
package com.dordanor.collo.doctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;

public class TreatMentImgAdapter_ViewBinding implements Unbinder {
  private TreatMentImgAdapter target;

  @UiThread
  public TreatMentImgAdapter_ViewBinding(TreatMentImgAdapter target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.addDate = Utils.findRequiredViewAsType(source, R.id.addDate, "field 'addDate'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.nowTime = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'nowTime'", TextView.class);
    target.treatLong = Utils.findRequiredViewAsType(source, R.id.treatLong, "field 'treatLong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreatMentImgAdapter target = this.target;
    // Nulling the target before the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.addDate = null;
    target.llImg = null;
    target.content = null;
    target.text1 = null;
    target.nowTime = null;
    target.treatLong = null;
  }
}
