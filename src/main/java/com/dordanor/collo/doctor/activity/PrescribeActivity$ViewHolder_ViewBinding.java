/*
 * Butter Knife view binding for the dialog holder in PrescribeActivity: the constructor finds the
 * title TextView and the edContent EditText in the inflated dialog view and stores them on the
 * holder, and unbind later clears both fields.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;

public class PrescribeActivity$ViewHolder_ViewBinding implements Unbinder {
  private PrescribeActivity.ViewHolder target;

  @UiThread
  public PrescribeActivity$ViewHolder_ViewBinding(PrescribeActivity.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescribeActivity.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edContent = null;
  }
}
