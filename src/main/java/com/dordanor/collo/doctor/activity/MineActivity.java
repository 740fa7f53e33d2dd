/*
 * Shows the personal centre: a white toolbar title, the logged-in user's name, saved phone number
 * and avatar, and rows that open feedback, settings, user info, an about page or a call dialog.
 * onCreate fills the user fields through refreshInfo. User info is opened for a result, and
 * onActivityResult runs refreshInfo again when the returned result code matches
 * RESULTCODE_REFRESHINFO. A single onClick handles every tappable view by switching on its id.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.utils.MaterialDialogUtils;
import com.dordanor.collo.doctor.utils.SPutils;
import com.dordanor.collo.doctor.utils.Utils;
import com.dordanor.collo.doctor.view.MyWebActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineActivity extends BaseActivity{

    /**
     * Serves both as the request code when opening UserInfoActivity and as the result code that
     * onActivityResult looks for.
     */
    public static final int RESULTCODE_REFRESHINFO = 1200;
    @BindView(R.id.mLeft)
    TextView mLeft;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight)
    TextView mRight;
    @BindView(R.id.mRightImg)
    ImageView mRightImg;
    @BindView(R.id.mLeftImg)
    ImageView mLeftImg;
    @BindView(R.id.parent_lay)
    RelativeLayout parentLay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.headImg)
    SimpleDraweeView headImg;
    @BindView(R.id.llFeedback)
    LinearLayout llFeedback;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.llAboutUs)
    LinearLayout llAboutUs;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.llContact)
    LinearLayout llContact;

    @Override
    public boolean initToolbar() {
        // Styles the bound title view, then installs the bound toolbar as the action bar.
        mTitle.setText(R.string.personal_center);
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(this,R.color.white));
        // Zero insets let the custom title and icon views reach the toolbar's edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView(){
        refreshInfo();
    }

    /**
     * One handler serves six ids. The switch on the clicked view's id picks the action, and the
     * mLeftImg case closes this screen.
     */
    @OnClick({R.id.mLeftImg, R.id.llFeedback, R.id.llSetting, R.id.llAboutUs,R.id.llContact, R.id.llUserInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.llContact:
                MaterialDialogUtils.Call(this, "0000-00000000");
                break;
            case R.id.llFeedback:
                // Feedback and settings are plain launches, with no result expected back.
                Utils.startActivity(this, FeedBackActivity.class);
                break;
            case R.id.llSetting:
                Utils.startActivity(this, SettingActivity.class);
                break;
            case R.id.llUserInfo:
                // Started for a result so that this screen can reload the user fields after
                // editing.
                Utils.startActivityForResult(this, UserInfoActivity.class, RESULTCODE_REFRESHINFO);
                break;
            case R.id.llAboutUs:
                // Opens the in-app web screen. The title comes from a localized string, and the
                // value of R.string.web is appended to the address as its query.
                Intent intent1 = new Intent(mContext, MyWebActivity.class);
                intent1.putExtra(MyWebActivity.Intent_Title, getResources().getString(R.string.About_Us));
                intent1.putExtra(MyWebActivity.Intent_Url, "http://app.example//app/Articles/Detail/1?" + getResources().getString(R.string.web));
                startActivity(intent1);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any started screen that
        // returns 1200 triggers a reload.
        if (resultCode == RESULTCODE_REFRESHINFO) refreshInfo();
    }

    /**
     * Reads the name and avatar from MyApplication's logged-in user and the phone from SPutils
     * under the key "phone". It runs at creation and again when a 1200 result arrives.
     */
    public void refreshInfo(){
        name.setText(MyApplication.getLoginUser().getName());
        phone.setText(SPutils.getString(this,"phone"));
        headImg.setImageURI(MyApplication.getLoginUser().getHeaderUrl());
    }
}
