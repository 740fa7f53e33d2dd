/*
 * Fills the adapter's four view fields from a row view and later clears them. The constructor
 * looks up each id in the given view. unbind nulls the fields and drops the adapter reference.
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

public class TreatMentRecordAdater_ViewBinding implements Unbinder {
  private TreatMentRecordAdater target;

  @UiThread
  public TreatMentRecordAdater_ViewBinding(TreatMentRecordAdater target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the source view or the view is not
    // of the given class.
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.addDate = Utils.findRequiredViewAsType(source, R.id.addDate, "field 'addDate'", TextView.class);
    target.treatLong = Utils.findRequiredViewAsType(source, R.id.treatLong, "field 'treatLong'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreatMentRecordAdater target = this.target;
    // The target is nulled just below, so calling unbind a second time reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView4 = null;
    target.addDate = null;
    target.treatLong = null;
    target.place = null;
  }
}
