/*
 * Binds SettingActivity's title, toolbar, two password fields and two buttons. Clicks on the back
 * image, modify button and logout button go through debounced listeners to the activity's onClick.
 * unbind may run only once: it nulls the six activity fields and detaches the three listeners.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SettingActivity target;

    /**
     * Kept only so unbind can detach listeners. mLeftImg in particular has no activity field.
     */
    private View mLeftImgView;
    private View btnModifyView;
    private View btnLogoutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Binds against the decor view, so a required id that is missing from the window makes the
        // lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.mLeftImg, "method 'onClick'");
        mLeftImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        // btn_modify is both a field and a click source, so one lookup serves the cast field and
        // the stored view.
        view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onClick'");
        target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", Button.class);
        btnModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
        btnLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws here because target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.toolbar = null;
        target.etOldPassword = null;
        target.etNewPassword = null;
        target.btnModify = null;
        target.btnLogout = null;

        // Each listener captures the activity, so it is removed before the stored view reference
        // is dropped.
        mLeftImgView.setOnClickListener(null);
        mLeftImgView = null;
        btnModifyView.setOnClickListener(null);
        btnModifyView = null;
        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;
    }
}
