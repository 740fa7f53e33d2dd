/*
 * Ties each screen's setup and teardown to the activity lifecycle. Views are bound before any init
 * hook runs. On destroy, network requests tagged with the activity are cancelled and the bindings
 * released. Permission results go back to the dispatcher, which then runs the matching
 * package-private action.
 */
package com.dordanor.collo.doctor.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.lzy.okgo.OkGo;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: shows setInflateId(), binds the ButterKnife fields, then runs initBar(),
 * initToolbar() and the init hooks. Camera, location/SMS and phone actions go through
 * BaseActivityPermissionsDispatcher.
 */
public abstract class BaseActivity extends AppCompatActivity implements AbsBaseActivity {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // setContentView must come before ButterKnife.bind, because binding looks up views in the
        // inflated layout; every hook called after it can therefore use @BindView fields.
        setContentView(setInflateId());
        unbinder = ButterKnife.bind(this);
        initBar();
        initToolbar();
        init(savedInstanceState);
        // Exceptions thrown by init() are printed and swallowed, so a failing subclass setup
        // leaves the screen open instead of ending onCreate with a crash.
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() throws Exception {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void initBar() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only OkGo requests sent with this activity object as their tag are cancelled here, so
        // their callbacks stop reaching a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showCameraWithCheck(Intent intent, boolean isWeb) {
        BaseActivityPermissionsDispatcher.showCameraWithPermissionCheck(this, intent, isWeb);
    }

    @Override
    public void locationAndSMSWithCheck(Intent intent, boolean isWeb) {
        BaseActivityPermissionsDispatcher.locationAndSMSWithPermissionCheck(this, intent, isWeb);
    }

    @Override
    public void callPhoneWithCheck(Intent intent, boolean isWeb) {
        BaseActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, intent, isWeb);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher check grantResults and decide whether to call showCamera,
        // locationAndSMS or callPhone.
        BaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 拍照（权限已获得）
     */
    void showCamera(Intent intent, boolean isWeb) {
        startActivity(intent);
    }

    /**
     * 定位和短信（权限已获得）
     */
    void locationAndSMS(Intent intent, boolean isWeb) {
        startActivity(intent);
    }

    /**
     * 打电话（权限已获得）
     */
    void callPhone(Intent intent, boolean isWeb) {
        startActivity(intent);
    }
}
