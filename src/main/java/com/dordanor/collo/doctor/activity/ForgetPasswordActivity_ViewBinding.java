/*
 * Wires ForgetPasswordActivity's views and clicks. The constructor finds the title, toolbar, three
 * ClearWriteEditText fields and two buttons in the source view and stores them in the activity.
 * Three views, the back image, the code button and the submit button, send clicks to the
 * activity's onClick through debouncing listeners. Those three views are kept so unbind, which may
 * run only once, can detach their listeners after nulling the seven activity fields.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.view.ClearWriteEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    private View mLeftImgView;
    private View btnCodeView;
    private View btnSubmitView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Uses the window's decor view as the root for every lookup, so the layout must already be
        // set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description strings given to these lookups name the field or method in the error
        // raised when a required id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.mLeftImg, "method 'onClick'");
        mLeftImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearWriteEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearWriteEditText.class);
        // One lookup serves both the field and the click: the view is found once, cast to Button
        // for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
        btnCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearWriteEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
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
        ForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.toolbar = null;
        target.etPhone = null;
        target.etCode = null;
        target.btnCode = null;
        target.etPassword = null;
        target.btnSubmit = null;

        // Each listener captures the activity, so clearing them keeps the views from holding it
        // after unbinding.
        mLeftImgView.setOnClickListener(null);
        mLeftImgView = null;
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
