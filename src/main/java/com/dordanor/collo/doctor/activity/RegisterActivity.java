/*
 * Handles account registration. The user enters a phone number, asks for a verification code, then
 * submits phone, code and password. The network work is done by two static helpers, obtainCode and
 * submit. They take any BaseActivity and keep no state of this screen. Both post a form with a
 * salted MD5 requestCheck and show the server's message when it does not return the success code.
 * A disclaimer link opens a web page.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.config.Constants;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.DialogCallback;
import com.dordanor.collo.doctor.view.ClearWriteEditText;
import com.dordanor.collo.doctor.view.MyWebActivity;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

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
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.disclaimer)
    TextView disclaimer;

    @Override
    public int setInflateId() {
        return R.layout.activity_register;
    }

    @Override
    public boolean initToolbar() {
        mTitle.setText(R.string.register);
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @OnClick({R.id.mLeftImg, R.id.btn_code, R.id.btn_register, R.id.disclaimer})
    public void onClick(View view) {
        // Read once at the top because both the code branch and the register branch need the
        // phone.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.btn_code://获取验证码
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mContext, R.string.input_phone, Toast.LENGTH_SHORT).show();
                    // The field that failed shakes, along with the toast, so the user sees which
                    // input is missing.
                    etPhone.setShakeAnimation();
                    return;
                }
                // Type "1" asks for a registration code, as the helper's own doc says.
                obtainCode(this, phone, "1");
                break;
            case R.id.btn_register://注册
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Checks run in the order phone, code, password. The first empty field stops the
                // tap, so at most one error shows per tap.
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
                    Toast.makeText(mContext, R.string.input_pwd, Toast.LENGTH_SHORT).show();
                    etPassword.setShakeAnimation();
                    return;
                }
                // Passes the register url and its success message. submit finishes this activity
                // when the server succeeds.
                submit(this, Urls.Register, phone, code, password, R.string.register_success);
                break;
            case R.id.disclaimer://免责声明
                Intent intent = new Intent(mContext, MyWebActivity.class);
                intent.putExtra(MyWebActivity.Intent_Title, getString(R.string.disclaimer));
                // The "web" string resource is added to the disclaimer url as a query string after
                // "?".
                intent.putExtra(MyWebActivity.Intent_Url, Urls.MIANZE + "?" + getString(R.string.web));
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取验证码 type 1注册 2忘记密码
     */
    static void obtainCode(final BaseActivity activity, String phone, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        // The digest input is the phone followed by the type. For example, phone "123" with type
        // "1" hashes "1231" with the secret as salt, and the result is lowercased.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(phone + type, MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        // The request is tagged with the activity passed in, so it belongs to whichever screen
        // called this helper.
        OkGo.<NetEntity<String>>post(Urls.obtainCode)
                .tag(activity)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(activity) {
                    @Override
                    public void onSuccess(NetEntity<String> mNetEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == mNetEntity.getCode()) {
                            // Success only means the code was sent. The user still has to type it
                            // in and press register.
                            Toast.makeText(activity, R.string.code_sent, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, mNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 注册（Urls.Register，注册后账号待审核）或重置密码（Urls.ForgetPwd）：成功后提示 done 并关闭
     */
    static void submit(final BaseActivity activity, String url, String phone, String code, String password, final int done) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        // The digest covers phone, code and password joined in that order, then salted and
        // lowercased.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(phone + code + password, MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        OkGo.<NetEntity<String>>post(url)
                .tag(activity)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(activity) {
                    @Override
                    public void onSuccess(NetEntity<String> mNetEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == mNetEntity.getCode()) {
                            // done is a string resource id chosen by the caller, for example
                            // R.string.register_success from this screen.
                            Toast.makeText(activity, done, Toast.LENGTH_SHORT).show();
                            // Closes the activity that was passed in, not necessarily a
                            // RegisterActivity.
                            activity.finish();
                        } else {
                            Toast.makeText(activity, mNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
