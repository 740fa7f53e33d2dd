/*
 * Resets a forgotten password in two steps, using helpers on RegisterActivity. The code button
 * checks the phone field and asks RegisterActivity.obtainCode to send a code to that number. The
 * submit button checks phone, code and new password in that order and passes them, with
 * Urls.ForgetPwd and a success message, to RegisterActivity.submit. Each failed check shows a
 * toast, shakes the empty field and stops, so only the first empty field is reported.
 */
package com.dordanor.collo.doctor.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.view.ClearWriteEditText;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    ClearWriteEditText etPhone;
    @BindView(R.id.et_code)
    ClearWriteEditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_password)
    ClearWriteEditText etPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public int setInflateId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public boolean initToolbar() {
        mTitle.setText(R.string.forget_password_title);
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @OnClick({R.id.mLeftImg, R.id.btn_code, R.id.btn_submit})
    public void onClick(View view) {
        // The phone is read before the switch because both the code and submit branches need it;
        // for the back image it is read and not used.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.btn_code://获取验证码
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mContext, R.string.input_phone, Toast.LENGTH_SHORT).show();
                    etPhone.setShakeAnimation();
                    return;
                }
                // Only emptiness is checked here, not the format of the number; the third argument
                // is the fixed string "2".
                RegisterActivity.obtainCode(this, phone, "2");
                break;
            case R.id.btn_submit://重置密码
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mContext, R.string.input_phone, Toast.LENGTH_SHORT).show();
                    etPhone.setShakeAnimation();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(mContext, R.string.input_code, Toast.LENGTH_SHORT).show();
                    etCode.setShakeAnimation();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(mContext, R.string.input_new_password, Toast.LENGTH_SHORT).show();
                    etPassword.setShakeAnimation();
                    return;
                }
                // Validation has passed, so all three trimmed values are non-empty; the URL and
                // the success message resource are what make this shared call a password reset.
                RegisterActivity.submit(this, Urls.ForgetPwd, phone, code, password, R.string.reset_password_success);
                break;
        }
    }
}
