/*
 * Binds the title and edContent fields of UserInfoActivity.ViewHolder to views inside the inflated
 * dialog view it is given, and nulls them again on unbind.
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

public class UserInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  private UserInfoActivity.ViewHolder target;

  @UiThread
  public UserInfoActivity$ViewHolder_ViewBinding(UserInfoActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a dialog layout without either id fails when the holder is
    // created.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity.ViewHolder target = this.target;
    // A null target means unbind already ran, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edContent = null;
  }
}
