/*
 * Login screen that checks the typed account and password and posts them with a salted MD5 request
 * check, device type, push registration ID and language. It then acts on the account state the
 * server returns. Shared preferences hold the last phone, the remember-password flag and, when the
 * box is ticked, the password. initView and onResume read these back into the fields, and the
 * checkbox listener writes the flag on every toggle. Only state "2" stores the login, hands the
 * User to MyApplication and opens MainActivity. The toolbar and links lead to language change,
 * password recovery and registration.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.EncryptUtils;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.bean.User;
import com.dordanor.collo.doctor.config.Constants;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.SPutils;
import com.dordanor.collo.doctor.utils.Utils;
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.DialogCallback;
import com.dordanor.collo.doctor.view.ClearWriteEditText;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_user_account)
    ClearWriteEditText etUserAccount;
    @BindView(R.id.et_user_pwd)
    ClearWriteEditText etUserPwd;
    @BindView(R.id.lose_pwd)
    TextView losePwd;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.relativeLayout_icon)
    RelativeLayout relativeLayoutIcon;
    @BindView(R.id.pwd_icon)
    ImageView pwdIcon;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.mRight)
    TextView mRight;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mLeft)
    TextView mLeft;
    @BindView(R.id.mLeftImg)
    ImageView mLeftImg;
    @BindView(R.id.mRightImg)
    ImageView mRightImg;
    @BindView(R.id.parent_lay)
    RelativeLayout parentLay;

    @Override
    public boolean initToolbar() {
        mTitle.setText(R.string.app_name);
        mTitle.setTextSize(18.0f);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        mLeftImg.setVisibility(View.GONE);
        mRight.setText(R.string.language);
        mRight.setTextSize(18.0f);
        mRight.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved phone is restored once per creation here, while the password and checkbox are
        // refreshed on every resume in onResume.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved password is filled in only when the remember flag is true and the stored value
        // is non-empty. A login with the box unticked saves an empty string, so such a login
        // leaves this field unfilled next time.
        if (SPutils.getBoolean(mContext, "isChecked") && !TextUtils.isEmpty(SPutils.getString(mContext, "password")))
            etUserPwd.setText(SPutils.getString(mContext, "password"));
        // If this changes the box, the listener from initView writes the same value back, leaving
        // the preference as it was read.
        checkbox.setChecked(SPutils.getBoolean(mContext, "isChecked"));

    }

    private void initView() {
        // Pre-fills the account with the phone saved by the last successful login, if any.
        if (!TextUtils.isEmpty(SPutils.getString(mContext, "phone"))) {
            etUserAccount.setText(SPutils.getString(mContext, "phone"));

        }
        // The remember flag is saved on each toggle, independent of any login attempt; the
        // password itself is written only in the success branch of sumbintLogin.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPutils.save(mContext, "isChecked", isChecked);
            }
        });

    }

    /**
     * 点击登录
     */
    private void sumbintLogin(final String phone, final String password) {
        // Builds the login form; phone and password arrive from onClick already trimmed and
        // non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("password", password);
        // requestCheck is the MD5 of account followed by password, salted with
        // MyApplication.secret and lowercased, so account "abc" with password "123" signs the
        // string "abc123".
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(phone + password, MyApplication.secret).toLowerCase());
        map.put("deviceType", "0");//0安卓
        map.put("jpushToken", JPushInterface.getRegistrationID(mContext));
        map.put("language", Urls.language);
        OkGo.<NetEntity<User>>post(Urls.Login)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<User>>(this) {
                    @Override
                    public void onSuccess(NetEntity<User> mNetEntity, Call call, Response response) {
                        // A non-success code shows the server's message. On success the branch
                        // depends on the returned user's state string, and a state other than "0"
                        // to "4" shows nothing.
                        if (Constants.NetCode.SUCCESS == mNetEntity.getCode()) {
                            switch (mNetEntity.getData().getState()) {
                                case "0":
                                    Toast.makeText(mContext, R.string.null_account, Toast.LENGTH_SHORT).show();
                                    break;
                                case "1":
                                    Toast.makeText(mContext, R.string.auditl_account, Toast.LENGTH_SHORT).show();
                                    break;
                                // Only this state completes login. The phone is always saved; the
                                // password is saved only if the box is ticked, otherwise an empty
                                // string overwrites any earlier one. The user goes to
                                // MyApplication, and finish() removes the login screen.
                                case "2":
                                    SPutils.save(mContext, "phone", phone);
                                    SPutils.save(mContext, "password", checkbox.isChecked() ? password : "");
                                    MyApplication.setUser(mNetEntity.getData());
                                    Utils.startActivity(mContext, MainActivity.class);
                                    finish();
                                    break;
                                // States "3" and "4" show the same message.
                                case "3":
                                    Toast.makeText(mContext, R.string.notgo_account, Toast.LENGTH_SHORT).show();
                                    break;
                                case "4":
                                    Toast.makeText(mContext, R.string.notgo_account, Toast.LENGTH_SHORT).show();
                                    break;

                            }

                        } else {

                            Toast.makeText(LoginActivity.this, mNetEntity.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }


                });

    }

    @OnClick({R.id.mRight, R.id.lose_pwd, R.id.btn_login, R.id.btn_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRight://切换语言
                Utils.startActivity(mContext, LanguageChangeActivity.class);
                break;
            case R.id.lose_pwd://忘记密码
                Utils.startActivity(mContext, ForgetPasswordActivity.class);
                break;
            case R.id.btn_login://登录
                // Both fields are trimmed, so whitespace-only input counts as empty and the
                // password is sent without surrounding spaces.
                String account = etUserAccount.getText().toString().trim();
                String pwd = etUserPwd.getText().toString().trim();
                // The account is checked first. Each failed check shows a toast, shakes the
                // offending field and returns without sending anything.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(mContext, getString(R.string.input_phone), Toast.LENGTH_SHORT).show();
                    etUserAccount.setShakeAnimation();
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    etUserPwd.setShakeAnimation();
                    return;
                }
                sumbintLogin(account, pwd);
                break;
            case R.id.btn_register://注册
                Utils.startActivity(mContext, RegisterActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the home screen instead of calling super, so the login screen is left alive
        // in its task rather than finished.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_login;
    }

}
