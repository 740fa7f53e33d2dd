/*
 * Shows one patient's details from a PatientEntiity passed in the launching intent. From here the
 * doctor can edit the remark, delete the patient, or open the treatment and prescription records.
 * Remark and delete each post a form with the logged-in user id, the patient id and a requestCheck
 * digest. On the server's success code they call setResult(RESULT_OK) so the calling screen can
 * refresh. The bean field is read in onCreate and then used by every action that needs the patient
 * id.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.bean.PatientEntiity;
import com.dordanor.collo.doctor.config.Constants;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.MaterialDialogUtils;
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.DialogCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 患者详情
 */
public class PatientDetailActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight)
    TextView mRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.headImg)
    SimpleDraweeView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.remark)
    TextView remark;
    /**
     * Set once in onCreate from the "bean" extra, then read by every click handler and request.
     */
    PatientEntiity bean;

    @Override
    public int setInflateId() {
        return R.layout.activity_patient_detail;
    }

    @Override
    public boolean initToolbar() {
        mTitle.setText(R.string.patient_detail);
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mRight.setText(R.string.delete);
        mRight.setTextSize(18);
        mRight.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // Zero insets let the custom title and right-hand text reach the edges of the toolbar.
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (PatientEntiity) getIntent().getSerializableExtra("bean");
        headImg.setImageURI(bean.getHeaderImg());
        // Uses the account when the name is null or empty, so an unnamed patient still shows an
        // identifier.
        name.setText(TextUtils.isEmpty(bean.getName()) ? bean.getAccount() : bean.getName());
        remark.setText(bean.getRemark());
    }

    @OnClick({R.id.mLeftImg, R.id.mRight, R.id.llRemark, R.id.llAcography, R.id.llPrescription})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.mRight://删除患者
                // deleteFriend runs only from the confirm listener of the warning dialog, never
                // straight from the tap.
                MaterialDialogUtils.Warning(mContext, getString(R.string.delete_patient), getString(R.string.is_delete_patient), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteFriend();
                    }
                });
                break;
            case R.id.llRemark://修改备注
                // Inflated with a null parent because it becomes the dialog's content view.
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_way, null);
                ((TextView) dialogView.findViewById(R.id.title)).setText(R.string.edit_remark);
                final EditText edContent = (EditText) dialogView.findViewById(R.id.edContent);
                edContent.setHint(R.string.input_remark);
                // Fills the editor with the current remark so the user can edit it instead of
                // retyping it.
                edContent.setText(remark.getText().toString().trim());
                MaterialDialogUtils.way(mContext, dialogView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = edContent.getText().toString().trim();
                        // After trimming, a remark that is empty or only spaces shows a prompt and
                        // leaves the dialog open.
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(mContext, R.string.input_remark, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The dialog is closed through MaterialDialogUtils' static dialog field
                        // before the request starts.
                        MaterialDialogUtils.dialog.dismiss();
                        remarkFriend(content);
                    }
                });
                break;
            case R.id.llAcography://治疗记录
                intent = new Intent(mContext, TreatMentRecordActivity.class);
                // Both record screens get only the patient id, under the extra key "patientId".
                intent.putExtra("patientId", bean.getId());
                startActivity(intent);
                break;
            case R.id.llPrescription://处方记录
                intent = new Intent(mContext, PrescriptionListActivity.class);
                intent.putExtra("patientId", bean.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * content is final because the success callback writes it into the remark view only after the
     * server confirms.
     */
    private void remarkFriend(final String content) {
        Map<String, String> map = new HashMap<>();
        map.put("id", MyApplication.getLoginUserId());
        map.put("identity", "2");
        map.put("friendId", bean.getId());
        map.put("remark", content);
        // requestCheck is the MD5 of the user id followed by the patient id, salted with
        // MyApplication.secret and lowercased.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId() + bean.getId(), MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        // tag(this) ties the request to this activity, so requests can be cancelled by that tag.
        OkGo.<NetEntity<String>>post(Urls.RemarkFriend)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> mNetEntity, Call call, Response response) {
                        // Only the success code changes the shown remark. Any other code keeps the
                        // old text and shows the server's message.
                        if (Constants.NetCode.SUCCESS == mNetEntity.getCode()) {
                            remark.setText(content);
                            //患者列表刷新
                            setResult(RESULT_OK);
                        } else {
                            Toast.makeText(mContext, mNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends the same form as remarkFriend without the remark field, with the same digest of user
     * id plus patient id.
     */
    private void deleteFriend() {
        Map<String, String> map = new HashMap<>();
        map.put("id", MyApplication.getLoginUserId());
        map.put("identity", "2");
        map.put("friendId", bean.getId());
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId() + bean.getId(), MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        OkGo.<NetEntity<String>>post(Urls.DeleteFriend)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> mNetEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == mNetEntity.getCode()) {
                            // The result is set before finish so the caller receives RESULT_OK
                            // when this screen closes.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(mContext, mNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
