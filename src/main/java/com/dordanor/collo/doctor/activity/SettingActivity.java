/*
 * Lets the logged-in doctor change the password or log out. A password change posts the user id,
 * old password, new password and a salted MD5 requestCheck. On success it updates the remembered
 * password in preferences and closes the screen. Logging out resets the user in MyApplication and
 * starts the login screen in a fresh task.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.dordanor.collo.doctor.utils.SPutils;
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.DialogCallback;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置：修改密码、退出登录
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.btn_modify)
    Button btnModify;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    @Override
    public int setInflateId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean initToolbar() {
        mTitle.setText(R.string.setting);
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @OnClick({R.id.mLeftImg, R.id.btn_modify, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.btn_modify://修改密码
                String oldPassword = etOldPassword.getText().toString().trim();
                String newPassword = etNewPassword.getText().toString().trim();
                // Both fields must be non-empty after trimming. Old and new are not compared here.
                if (TextUtils.isEmpty(oldPassword)) {
                    Toast.makeText(mContext, R.string.input_old_password, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    Toast.makeText(mContext, R.string.input_new_password, Toast.LENGTH_SHORT).show();
                    return;
                }
                modifyPwd(oldPassword, newPassword);
                break;
            case R.id.btn_logout://退出登录
                MyApplication.setUser(null);
                Intent intent = new Intent(mContext, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
                // back from the login screen cannot return to earlier screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * newPassword is final because the success callback may save it.
     */
    private void modifyPwd(String oldPassword, final String newPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", MyApplication.getLoginUserId());
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        // The digest is the user id, old password and new password joined in that order, salted
        // with MyApplication.secret and lowercased.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId() + oldPassword + newPassword, MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        OkGo.<NetEntity<String>>post(Urls.ModifyPwd)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> mNetEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == mNetEntity.getCode()) {
                            //记住的密码改为新密码（未勾选记住密码时不保存）
                            SPutils.save(mContext, "password", SPutils.getBoolean(mContext, "isChecked") ? newPassword : "");
                            Toast.makeText(mContext, R.string.modify_password_success, Toast.LENGTH_SHORT).show();
                            // The screen closes only on success. On failure it stays open with the
                            // fields filled in for another try.
                            finish();
                        } else {
                            Toast.makeText(mContext, mNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
