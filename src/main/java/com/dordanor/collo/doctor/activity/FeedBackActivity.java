/*
 * Lets the logged-in doctor send free-text feedback. A click on submit trims the text, refuses
 * empty input with a toast, and otherwise calls addFeedback. addFeedback posts the doctor id, the
 * content, a check value and the current language to Urls.AddFeedback. A success code shows a
 * confirmation toast and closes the screen; any other code shows the server's message and leaves
 * the screen open, so the typed text stays in the field.
 */
package com.dordanor.collo.doctor.activity;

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
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.DialogCallback;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edContent)
    EditText edContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public int setInflateId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public boolean initToolbar() {
        mTitle.setText(R.string.feedback);
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @OnClick({R.id.mLeftImg, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.btn_submit:
                // Because of the trim, input made only of spaces counts as empty and is not sent.
                String content = edContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(mContext, R.string.input_feedback, Toast.LENGTH_SHORT).show();
                    return;
                }
                addFeedback(content);
                break;
        }
    }

    private void addFeedback(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", MyApplication.getLoginUserId());
        map.put("content", content);
        // The check value is built by EncryptUtils as an MD5 string from the login user id and
        // MyApplication.secret, then forced to lowercase; the content is not part of it.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId(), MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        // Tagging the request with this activity lets OkGo cancel it by that tag. The response is
        // parsed into a NetEntity whose string data is not used here.
        OkGo.<NetEntity<String>>post(Urls.AddFeedback)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> mNetEntity, Call call, Response response) {
                        // Only the response code decides the outcome; on success the screen
                        // finishes right after the toast is queued.
                        if (Constants.NetCode.SUCCESS == mNetEntity.getCode()) {
                            Toast.makeText(mContext, R.string.feedback_success, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, mNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
