/*
 * Switches the app between two languages. A tap on either option calls changeLanguage with a name
 * to store, a Locale from LocaleUtils and the string sent as the language parameter on requests.
 * changeLanguage saves the name under the "language" key, applies the locale to the application
 * context, sets the shared Urls.language field, and restarts at the login screen in a fresh task.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.LocaleUtils;
import com.dordanor.collo.doctor.utils.SPutils;

import java.util.Locale;

/**
 * 切换语言
 */
public class LanguageChangeActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chinese)
    TextView chinese;
    @BindView(R.id.english)
    TextView english;

    @Override
    public int setInflateId() {
        return R.layout.activity_language_change;
    }

    @Override
    public boolean initToolbar() {
        mTitle.setText(R.string.language);
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @OnClick({R.id.mLeftImg, R.id.chinese, R.id.english})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.chinese:
                changeLanguage("chinese", LocaleUtils.LOCALE_CHINESE, "1");
                break;
            case R.id.english:
                changeLanguage("english", LocaleUtils.LOCALE_ENGLISH, "2");
                break;
        }
    }

    /**
     * 保存语言（MyApplication启动时读取），更新Locale，重新打开登录界面
     */
    private void changeLanguage(String language, Locale locale, String urlLanguage) {
        SPutils.save(mContext, "language", language);
        LocaleUtils.updateLocale(getApplicationContext(), locale);
        // Urls.language is a static field read when request parameters are built, so later
        // requests carry the new value without reading preferences again.
        Urls.language = urlLanguage;
        Intent intent = new Intent(mContext, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so no
        // screen drawn with the old locale stays on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
