/*
 * Collects a treatment count and hands it back to the screen that started it. The back image
 * finishes with no result set. The confirm button checks only that the trimmed text is non-empty,
 * puts it under the extra key "count", sets PrescribeActivity.RESULTCODE_COUNT as the result code
 * and finishes, so the caller must start this screen for a result and match that code.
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

import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.base.BaseActivity;

/**
 * 输入治疗次数，以RESULTCODE_COUNT和"count"返回开方界面
 */
public class CountActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    public int setInflateId() {
        return R.layout.activity_count;
    }

    @Override
    public boolean initToolbar() {
        mTitle.setText(R.string.treat_count);
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @OnClick({R.id.mLeftImg, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.btn_confirm:
                // The text goes back as a string, not parsed: input " 12 " becomes "12", and input
                // made only of spaces becomes empty and is rejected below.
                String count = etCount.getText().toString().trim();
                if (TextUtils.isEmpty(count)) {
                    Toast.makeText(mContext, R.string.input_count, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("count", count);
                setResult(PrescribeActivity.RESULTCODE_COUNT, intent);
                finish();
                break;
        }
    }
}
