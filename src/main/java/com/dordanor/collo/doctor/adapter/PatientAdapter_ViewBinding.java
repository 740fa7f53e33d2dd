/*
 * Looks up PatientAdapter's four row views by ID under the given root and assigns them to its
 * fields, and unbind clears them. A view that is missing or of the wrong type makes the
 * constructor throw, with the field named in the message.
 */
package com.dordanor.collo.doctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PatientAdapter_ViewBinding implements Unbinder {
  private PatientAdapter target;

  @UiThread
  public PatientAdapter_ViewBinding(PatientAdapter target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.icNext = Utils.findRequiredViewAsType(source, R.id.icNext, "field 'icNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientAdapter target = this.target;
    // The target is nulled first, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.name = null;
    target.checkbox = null;
    target.icNext = null;
  }
}
