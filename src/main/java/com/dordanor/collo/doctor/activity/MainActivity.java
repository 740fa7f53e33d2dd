/*
 * Home screen for a logged-in user. It shows a count badge on the messages entry, loads a
 * clickable image banner and starts the feature screens from a grid of text entries. onCreate
 * creates the badge, then requests the unread count and the banner list; onResume sends the user
 * back to LoginActivity whenever MyApplication reports no login. The badge view and this activity
 * are also held in static fields so the static initCount can refresh the badge from elsewhere, and
 * onDestroy clears them. The toolbar's right image opens a share dialog.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.bean.BannerBean;
import com.dordanor.collo.doctor.config.Constants;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.Utils;
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.JsonCallback;
import com.dordanor.collo.doctor.view.MyWebActivity;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dkf)
    TextView dkf;
    @BindView(R.id.mycf)
    TextView mycf;
    @BindView(R.id.kcf)
    TextView kcf;
    @BindView(R.id.myhz)
    TextView myhz;
    @BindView(R.id.my_messages)
    TextView myMessages;
    @BindView(R.id.my_mine)
    TextView myMine;
    @BindView(R.id.my_store)
    TextView myStore;
    @BindView(R.id.mLeft)
    TextView mLeft;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight)
    TextView mRight;
    @BindView(R.id.mLeftImg)
    ImageView mLeftImg;
    @BindView(R.id.mRightImg)
    ImageView mRightImg;
    @BindView(R.id.parent_lay)
    RelativeLayout parentLay;
    @BindView(R.id.mBanner)
    RollPagerView mBanner;

    /**
     * Shared with initCount; null when no MainActivity holds it, in which case a fetched count is
     * discarded.
     */
    public static QBadgeView mQBadgeView;
    /**
     * Last created MainActivity, used as the request tag in initCount and reset in onDestroy.
     */
    public static Context context;
    /**
     * Sent as the request code when opening messages, and also the result code that
     * onActivityResult waits for. The messages screen must therefore set this value as its result
     * to trigger a badge refresh.
     */
    public static final int RESULTCODE_REFRESH = 1000;

    @Override
    public boolean initToolbar() {
        mTitle.setText(R.string.app_name);
        mTitle.setTextSize(18.0f);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        mLeftImg.setVisibility(View.GONE);
        // The right image becomes the share button; its listener is attached here directly rather
        // than through onClick.
        mRightImg.setBackgroundResource(R.mipmap.ic_share);

        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();

            }
        });

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the badge, then starts two independent requests whose callbacks fill the badge
        // and the banner.
        initView();
        initCount();
        initBannerData();
    }

    /**
     * Public and static so other screens can refresh the badge without a MainActivity reference;
     * the login user ID is read from MyApplication at call time.
     */
    public static void initCount() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("id", MyApplication.getLoginUserId());
        mMap.put("identity", "2");
        // requestCheck signs the user ID followed by the identity "2", salted with
        // MyApplication.secret and lowercased; user ID "17" signs "172".
        mMap.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId() + "2", MyApplication.secret).toLowerCase());
        mMap.put("language", Urls.language);
        OkGo.<NetEntity<String>>post(Urls.UnreadFriendVerifyCount)
                .tag(context)
                .params(mMap)
                .execute(new JsonCallback<NetEntity<String>>() {
                    @Override
                    public void onSuccess(NetEntity<String> mNetEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == mNetEntity.getCode()) {
                            // Empty data counts as zero, so "" gives 0 while "5" gives 5; the
                            // badge is updated only while a MainActivity holds the static view.
                            Integer count = Integer.valueOf(TextUtils.isEmpty(mNetEntity.getData()) ? "0" : mNetEntity.getData());

                            if (mQBadgeView != null) {
                                mQBadgeView.setBadgeNumber(count);
                            }

                        }
                    }
                });
    }

    private void initView() {
        // Publishing this instance and its badge lets initCount reach them while the activity is
        // alive.
        context = this;
        mQBadgeView = (QBadgeView) new QBadgeView(mContext).bindTarget(myMessages)
                .setBadgeTextColor(ContextCompat.getColor(mContext, R.color.white))
                .setBadgeBackgroundColor(ContextCompat.getColor(mContext, R.color.orange))
                .setBadgeTextSize(10, true)
                .setShowShadow(true)
                .setGravityOffset(15, 0, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //不再持有已销毁的界面
        if (context == this) {
            context = null;
            mQBadgeView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on each resume, so after a logout the user is returned to the login screen.
        // finishAffinity also finishes the activities beneath this one in the task that share its
        // affinity.
        if (!MyApplication.checkUserLogin()) {
            Utils.startActivity(mContext, LoginActivity.class);
            finishAffinity();
        }
    }

    /**
     * 分享
     */
    private void showShare() {
        // Apart from setUrl, every share field uses the same address, built from a fixed base plus
        // the R.string.web text as its query; show(this) opens the share UI over this activity.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        String url = "http://share.example/doctor.html?" + getResources().getString(R.string.web);
        oks.setTitle(getString(R.string.app_name));
        oks.setTitleUrl(url);

        oks.setText(url);

        oks.setUrl("http://sharesdk.cn");

        oks.setComment(url);

        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(url);

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onBackPressed() {
        // As on the login screen, back goes to the launcher without finishing this activity.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.my_messages, R.id.my_mine, R.id.my_store, R.id.mycf, R.id.kcf, R.id.myhz, R.id.dkf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_messages://我的消息
                // Opened for a result so the badge can be refreshed on return; see
                // RESULTCODE_REFRESH.
                Utils.startActivityForResult(MainActivity.this, MyMessageActivity.class, RESULTCODE_REFRESH);

                break;
            case R.id.my_mine://我的
                Utils.startActivity(mContext, MineActivity.class);

                break;
            case R.id.my_store: {//我的商城
                // The shop opens in MyWebActivity, with its title and address taken from string
                // resources.
                Intent intent = new Intent(mContext, MyWebActivity.class);
                intent.putExtra(MyWebActivity.Intent_Title, getResources().getString(R.string.My_Mall));
                intent.putExtra(MyWebActivity.Intent_Url, getResources().getString(R.string.shop_url));
                startActivity(intent);
                break;
            }
            case R.id.kcf://开处方
                Utils.startActivity(mContext, PrescribeActivity.class);

                break;
            case R.id.myhz: {//我的患者
                // PatientActivity receives its title through "className" and the isShow flag set
                // to true.
                Intent intent = new Intent(mContext, PatientActivity.class);
                intent.putExtra("className", getResources().getString(R.string.My_patients));
                intent.putExtra("isShow", true);
                startActivity(intent);
                break;
            }
            case R.id.mycf://我的处方
                Utils.startActivity(mContext, PrescriptionListActivity.class);

                break;
            case R.id.dkf://代开方
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code qualifies; only the result code decides whether the unread count is
        // fetched again.
        if (resultCode == RESULTCODE_REFRESH) {
            initCount();
        }
    }

    /**
     * 初始化Banner数据
     */
    public void initBannerData() {
        Map<String, String> map = new HashMap<>();
        // Requests banners of type "2"; requestCheck is the salted, lowercased MD5 of that same
        // "2".
        map.put("type", "2");
        map.put("requestCheck", EncryptUtils.encryptMD5ToString("2", MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        OkGo.<NetEntity<List<BannerBean>>>post(Urls.BannerList)
                .tag(this)
                .params(map)
                .execute(new JsonCallback<NetEntity<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<BannerBean>> mNetEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == mNetEntity.getCode()) {
                            // Each successful response replaces the adapter with a new one over
                            // the returned list.
                            mBanner.setAdapter(new BannerAdapter(mContext, mNetEntity.getData()));
                        }
                    }
                });
    }

    /**
     * Builds one image page per banner; the list is kept as given and read on every page build and
     * click.
     */
    private class BannerAdapter extends StaticPagerAdapter {
        private Context ctx;
        private List<BannerBean> list;

        BannerAdapter(Context context, List<BannerBean> list) {
            this.ctx = context;
            this.list = list;
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            // A new ImageView is made for each page and stretched to fill it. icon_empty shows
            // while the image loads and if it fails, and Glide caches on disk.
            ImageView imageView = new ImageView(ctx);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(ctx).load(list.get(position).getImgUrl())
                    .error(R.mipmap.icon_empty)
                    .placeholder(R.mipmap.icon_empty)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The banner's content is opened as a URI with ACTION_VIEW. Any exception,
                    // such as no app handling that URI, is swallowed, so the tap does nothing
                    // rather than crashing.
                    try {
                        Uri uri = Uri.parse(list.get(position).getContent());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            return imageView;
        }

        @Override
        public int getCount() {
            // The page count follows the server's list, so an empty list shows no pages.
            return list.size();
        }
    }
}
