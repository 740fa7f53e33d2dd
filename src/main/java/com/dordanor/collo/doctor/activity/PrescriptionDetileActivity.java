/*
 * Shows one prescription's details. onCreate posts a checksummed request for the prescription
 * whose id arrived in the launching Intent's "id" extra, and a successful reply fills the bound
 * TextViews. The layout comes from setInflateId and the title bar from initToolbar, both overrides
 * of BaseActivity. The one click handler, on mLeftImg, closes the screen.
 */
package com.dordanor.collo.doctor.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.bean.PrescriptionDetileBean;
import com.dordanor.collo.doctor.config.Constants;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.Utils;
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.DialogCallback;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PrescriptionDetileActivity extends BaseActivity {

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

    @BindView(R.id.ll_light_type)
    LinearLayout llLightType;
    @BindView(R.id.ll_way)
    LinearLayout llWay;
    @BindView(R.id.ll_treatment_time)
    LinearLayout llTreatmentTime;
    @BindView(R.id.ll_part)
    LinearLayout llPart;
    @BindView(R.id.light_type)
    TextView lightType;
    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.treatment_time)
    TextView treatmentTime;
    @BindView(R.id.part)
    TextView part;
    @BindView(R.id.num)
    TextView num;//次数
    @BindView(R.id.instruction)
    TextView instruction;//用法
    @BindView(R.id.symptom)
    TextView symptom;//病症

    @Override
    public int setInflateId() {
        return R.layout.activity_prescription_detile;
    }

    /**
     * Sets the title text, an 18sp size and a white colour, removes the toolbar's content insets
     * and installs the toolbar as the support action bar; what the false return means is up to
     * BaseActivity.
     */
    @Override
    public boolean initToolbar() {
        mTitle.setText(getResources().getString(R.string.ThePrescriptionDetails));
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts only after super.onCreate has run; its callback writes straight into
        // the bound TextViews.
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", MyApplication.getLoginUserId());
        params.put("prescriptionId", getIntent().getStringExtra("id"));
        // requestCheck is the lowercased MD5 hex of the user id followed by the prescription id,
        // with MyApplication.secret appended as salt; e.g. user "7" and prescription "42" hash
        // "742" plus the salt, so it matches only the doctorId and prescriptionId sent with it.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId()
                + getIntent().getStringExtra("id"), MyApplication.secret).toLowerCase());
        params.put("language", Urls.language);
        // The request is tagged with the activity so it can be found by that tag, and
        // DialogCallback is given the activity as its context.
        OkGo.<NetEntity<PrescriptionDetileBean>>post(Urls.PrescriptionDetail)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<PrescriptionDetileBean>>(this) {
                    @Override
                    public void onSuccess(NetEntity<PrescriptionDetileBean> data, Call call, Response response) {

                        // If the reply code is anything other than success, this handler changes
                        // nothing and the views keep their layout defaults.
                        if (Constants.NetCode.SUCCESS == data.getCode()) {
                            num.setText(data.getData().getNum());
                            treatmentTime.setText(data.getData().getPatientDate());
                            part.setText(data.getData().getPlace());
                            // Light type "1" shows UVA; every other value, not only "2", shows
                            // UVB.
                            lightType.setText(data.getData().getLightType().equals("1") ? "UVA" : "UVB");
                            // For dose type "1" the dose is parsed as an int and formatted by
                            // Utils.secToMinute, and a non-integer dose makes parseInt throw
                            // NumberFormatException; otherwise the raw dose gets the unit
                            // appended, so dose "3" becomes "3J/cm²".
                            way.setText(data.getData().getDoseType().equals("1") ? Utils.secToMinute(mContext, Integer.parseInt(data.getData().getDose()))
                                    : data.getData().getDose() + "J/cm²");
                            instruction.setText(data.getData().getInstruction());
                            symptom.setText(data.getData().getSymptom());
                        }
                    }
                });
    }


    /**
     * The binding class attaches this no-argument handler to mLeftImg; finish closes the activity.
     */
    @OnClick(R.id.mLeftImg)
    public void onClick() {
        finish();
    }
}
