/*
 * Connects LoginActivity's annotated fields to views found under a source view and routes clicks
 * on four of them to its onClick. The constructor looks up each ID, checks the view's type and
 * assigns the field; unbind reverses this by clearing fields and click listeners. Construction
 * must come before any use of the fields, and unbind may run only once per binder.
 */
package com.dordanor.collo.doctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.view.ClearWriteEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the bindings are already gone.
     */
    private LoginActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach those listeners after the
     * target's fields are cleared.
     */
    private View mRightView;
    private View losePwdView;
    private View btnLoginView;
    private View btnRegisterView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // With only the activity given, lookups search the whole decor view of its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the ID is absent or the view has the wrong type; the quoted text
        // names the field in that error.
        target.mLeft = Utils.findRequiredViewAsType(source, R.id.mLeft, "field 'mLeft'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        // Clickable views are first found as plain View, then cast for the field, remembered, and
        // given a listener that passes the clicked view to target.onClick, which switches on its
        // ID.
        view = Utils.findRequiredView(source, R.id.mRight, "field 'mRight' and method 'onClick'");
        target.mRight = Utils.castView(view, R.id.mRight, "field 'mRight'", TextView.class);
        mRightView = view;
        // The debouncing listener drops a click that arrives before the main thread has processed
        // the re-enable posted by the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.mRightImg, "field 'mRightImg'", ImageView.class);
        target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.mLeftImg, "field 'mLeftImg'", ImageView.class);
        target.parentLay = Utils.findRequiredViewAsType(source, R.id.parent_lay, "field 'parentLay'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.relativeLayoutIcon = Utils.findRequiredViewAsType(source, R.id.relativeLayout_icon, "field 'relativeLayoutIcon'", RelativeLayout.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
        target.etUserAccount = Utils.findRequiredViewAsType(source, R.id.et_user_account, "field 'etUserAccount'", ClearWriteEditText.class);
        target.pwdIcon = Utils.findRequiredViewAsType(source, R.id.pwd_icon, "field 'pwdIcon'", ImageView.class);
        target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearWriteEditText.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lose_pwd, "field 'losePwd' and method 'onClick'");
        target.losePwd = Utils.castView(view, R.id.lose_pwd, "field 'losePwd'", TextView.class);
        losePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before its fields, so a second call hits the check above and throws
        // instead of clearing twice.
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.mLeft = null;
        target.mTitle = null;
        target.mRight = null;
        target.mRightImg = null;
        target.mLeftImg = null;
        target.parentLay = null;
        target.toolbar = null;
        target.relativeLayoutIcon = null;
        target.userIcon = null;
        target.etUserAccount = null;
        target.pwdIcon = null;
        target.etUserPwd = null;
        target.linearLayout = null;
        target.losePwd = null;
        target.btnLogin = null;
        target.btnRegister = null;
        target.checkbox = null;

        // Removing the listeners drops each view's reference back to the target, whose onClick
        // each listener captured.
        mRightView.setOnClickListener(null);
        mRightView = null;
        losePwdView.setOnClickListener(null);
        losePwdView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
    }
}
