/*
 * Shows one web page inside the app. BaseActivity's onCreate inflates the layout, binds the views
 * and calls initToolbar, which sets the title from the intent. Only after that does onCreate here
 * load the URL, so the WebView is already bound when it is used.
 */
package com.dordanor.collo.doctor.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.base.BaseActivity;

/**
 * 网页：标题取自 Intent_Title，地址取自 Intent_Url
 */
public class MyWebActivity extends BaseActivity {

    public static final String Intent_Title = "title";
    public static final String Intent_Url = "url";

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int setInflateId() {
        return R.layout.activity_my_web;
    }

    @Override
    public boolean initToolbar() {
        mTitle.setText(getIntent().getStringExtra(Intent_Title));
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // JavaScript stays on for every page this screen shows, including links followed from it,
        // because the WebViewClient keeps that navigation inside this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        //链接在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(Intent_Url));
    }

    @OnClick(R.id.mLeftImg)
    public void onClick() {
        finish();
    }
}
