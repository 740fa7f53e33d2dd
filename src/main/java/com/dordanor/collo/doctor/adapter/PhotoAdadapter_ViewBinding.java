/*
 * Binds the adapter's ivPhoto and delete image views from a source view by id, and sets both back
 * to null on unbind so the target keeps no view references afterwards.
 */
package com.dordanor.collo.doctor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;

public class PhotoAdadapter_ViewBinding implements Unbinder {
  private PhotoAdadapter target;

  @UiThread
  public PhotoAdadapter_ViewBinding(PhotoAdadapter target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdadapter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.delete = null;
  }
}
