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

import com.blankj.utilcode.util.EncryptUtils;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.config.Constants;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.DialogCallback;
import com.dordanor.collo.doctor.view.ClearWriteEditText;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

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
                obtainCode(phone);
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
                forgetPwd(phone, code, password);
                break;
        }
    }

    /**
     * 获取验证码 type 2忘记密码
     */
    private void obtainCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "2");
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(phone + "2", MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        OkGo.<NetEntity<String>>post(Urls.obtainCode)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> mNetEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == mNetEntity.getCode()) {
                            Toast.makeText(mContext, R.string.code_sent, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void forgetPwd(String phone, String code, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(phone + code + password, MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        OkGo.<NetEntity<String>>post(Urls.ForgetPwd)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> mNetEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == mNetEntity.getCode()) {
                            Toast.makeText(mContext, R.string.reset_password_success, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, mNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
