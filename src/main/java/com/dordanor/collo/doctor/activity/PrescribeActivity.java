/*
 * Builds a treatment prescription form and posts it to Urls.Prescribe: patient, treatment count,
 * place, UVA/UVB light type, time-or-dose mode and value, one date or a date range, symptom text,
 * instructions and up to three photos. onCreate sets up the views, pickers and image picker, then
 * loads the place list and the latest patient from the server. The chosen values live in string
 * fields that picker callbacks, the dose dialog and onActivityResult fill in. sumbint checks those
 * fields in a fixed order and opens the picker or screen for the first one that is missing. After
 * a confirmation dialog it re-enters itself to send the request.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.adapter.PhotoAdadapter;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.bean.FreeTreatBean;
import com.dordanor.collo.doctor.bean.PatientEntiity;
import com.dordanor.collo.doctor.bean.PhotoEntities;
import com.dordanor.collo.doctor.config.Constants;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.imageloder.GlideImageLoader;
import com.dordanor.collo.doctor.utils.MaterialDialogUtils;
import com.dordanor.collo.doctor.utils.Utils;
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.DialogCallback;
import com.dordanor.collo.doctor.utils.net.callback.JsonCallback;
import com.dordanor.collo.doctor.view.CustomLoadMoreView;
import com.dordanor.collo.doctor.view.OptionsPickerView;
import com.dordanor.collo.doctor.view.TimePickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PrescribeActivity extends BaseActivity {

    @BindView(R.id.mLeftImg)
    ImageView mLeftImg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mLeft)
    TextView mLeft;
    @BindView(R.id.mRightImg)
    ImageView mRightImg;
    @BindView(R.id.mRight)
    TextView mRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb)
    RadioGroup rb;
    @BindView(R.id.rbOnce)
    RadioButton rbOnce;
    @BindView(R.id.rbBatch)
    RadioButton rbBatch;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.edDay)
    EditText edDay;
    @BindView(R.id.edIncreaseCount)
    EditText edIncreaseCount;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.ll_part)
    LinearLayout llPart;
    @BindView(R.id.part)
    TextView part;
    @BindView(R.id.ll_light_type)
    LinearLayout llLightType;
    @BindView(R.id.light_type)
    TextView tvLightType;
    @BindView(R.id.ll_way)
    LinearLayout llWay;
    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.disease)
    EditText disease;
    @BindView(R.id.doctor_zhu)
    EditText doctorZhu;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.ll_treatment_time)
    LinearLayout llTreatmentTime;
    @BindView(R.id.rlPatient)
    RelativeLayout rlPatient;
    @BindView(R.id.ll_patient)
    LinearLayout llPatient;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.llBatch)
    RelativeLayout llBatch;
    @BindView(R.id.llIncreaseCount)
    RelativeLayout llIncreaseCount;
    @BindView(R.id.llTIme1)
    LinearLayout llTIme1;
    @BindView(R.id.parent_lay)
    RelativeLayout parentLay;
    /**
     * Adapter for the photo grid. Its data holds one add tile of type "1", and picked photos of
     * type "2" are inserted ahead of it.
     */
    PhotoAdadapter adapter;
    Intent intent;
    /**
     * Replaced with a new list in initView, which then becomes the adapter's data.
     */
    List<PhotoEntities> list = new ArrayList<>();
    TimePickerView mTimePickerView;
    OptionsPickerView mOptionsPickerView;
    /**
     * Stays null until the TreatPlaceList request succeeds. listPartStr gets the place names in
     * the same order, so a picker index options1 selects the matching bean here.
     */
    List<FreeTreatBean> listPart;
    List<String> listPartStr = new ArrayList<>();
    ArrayList<String> listLightType = new ArrayList<>();
    ArrayList<String> listWay = new ArrayList<>();
    /**
     * Selects which list the one shared options picker is showing: 1 place, 2 light type, 3 dose
     * way. The single select listener switches on it, so it must be set before each show.
     */
    int OptionsPickerStatus = 1;
    ImagePicker imagePicker;
    /**
     * Latest or last selected patient. It is passed to PatientActivity as "bean" when the patient
     * row is tapped.
     */
    PatientEntiity mPatientEntiity;

    @Override
    public boolean initToolbar() {
        mTitle.setText(R.string.prescribe);
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Zero content insets let the custom title views span the full toolbar width.
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initPickerView, because it replaces the default year 2017 with
        // the current year that the time picker range starts from.
        initView();
        initPickerView();
        initImagePicker();
        initTreatPlaceList();
        latestPatient();
    }

    /**
     * Loads the doctor's most recent patient. On a success code it stores and shows that patient,
     * which also sets patientId, so a prescription can be submitted without picking a patient by
     * hand.
     */
    private void latestPatient() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", MyApplication.getLoginUserId());
        // requestCheck is the MD5 of the login user id, computed with MyApplication.secret and
        // sent in lower case.
        String encryptMD5 = EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId(), MyApplication.secret);
        params.put("requestCheck", encryptMD5.toLowerCase());
        params.put("language", Urls.language);
        OkGo.<NetEntity<PatientEntiity>>post(Urls.LatestPatient)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<PatientEntiity>>(this) {
                    @Override
                    public void onSuccess(NetEntity<PatientEntiity> netEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == netEntity.getCode()) {
                            mPatientEntiity = netEntity.getData();
                            patientShow(netEntity.getData());
                        }
                    }
                });
    }

    /**
     * 治疗单位
     */
    private void initTreatPlaceList() {
        Map<String, String> params = new HashMap();
        // For this request the check value is computed from the literal "TreatPlaceList" rather
        // than from a user id.
        String encryptMD5 = EncryptUtils.encryptMD5ToString("TreatPlaceList",MyApplication.secret);
        params.put("requestCheck", encryptMD5.toLowerCase());
        params.put("language", Urls.language);
        OkGo.<NetEntity<List<FreeTreatBean>>>post(Urls.TreatPlaceList)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<NetEntity<List<FreeTreatBean>>>() {
                    @Override
                    public void onSuccess(NetEntity<List<FreeTreatBean>> netEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == netEntity.getCode()) {
                            listPart = netEntity.getData();
                            // Names are appended and never cleared, so the place picker lists
                            // whatever this single call returned. If the call fails, the list
                            // stays empty.
                            for (FreeTreatBean bean : listPart) {
                                listPartStr.add(bean.getPlace());
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void initPickerView() {
        mTimePickerView = new TimePickerView(this, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
        // Dates can be picked from the current year through thirty years later.
        mTimePickerView.setRange(year, year + 30);
        mTimePickerView.setTime(new Date());
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                // state holds the field that was tapped last: 1 writes time1, and any other value
                // writes time2.
                if (state == 1) {
                    // A picked moment earlier than now is replaced by today's date, so a date
                    // field never shows a day before today.
                    if (c.getTimeInMillis() < System.currentTimeMillis()) {
                        time1.setText("" + TimeUtils.getNowString(formatter));
                    } else {
                        time1.setText("" + formatter.format(date));
                    }
                } else {
                    if (c.getTimeInMillis() < System.currentTimeMillis()) {
                        time2.setText("" + TimeUtils.getNowString(formatter));
                    } else {
                        time2.setText("" + formatter.format(date));
                    }
                }

            }
        });
        mOptionsPickerView = new OptionsPickerView(this);
        mOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                switch (OptionsPickerStatus) {
                    case 1:
                        // options1 indexes listPart directly, because listPartStr was built from
                        // it in the same order.
                        placeId = listPart.get(options1).getId();
                        part.setText(listPart.get(options1).getPlace() + "");
                        break;
                    case 2:
                        // UVA maps to "1" and every other entry maps to "2".
                        lightType = listLightType.get(options1).equals("UVA") ? "1" : "2";
                        tvLightType.setText(listLightType.get(options1) + "");
                        // Clearing the dose and its text makes sumbint open the dose dialog again,
                        // because the allowed maximum depends on the light type.
                        dose = "";//防止修改光种类时，剂量没重置
                        way.setText("");
                        break;
                    case 3:
                        // listWay holds the time label first and the dosage label second, so the
                        // dosage label gives doseType "2" and anything else gives "1". Either way
                        // the input dialog opens right away.
                        if (listWay.get(options1).equals(mContext.getString(R.string.dosage))) {
                            doseType = "2";
                            dialogWay(doseType);
                        } else {
                            doseType = "1";
                            dialogWay(doseType);
                        }
                        break;
                }
            }
        });
        // These are the two options for light type. Only "UVA" is compared by value in the select
        // listener.
        listLightType.add("UVA");
        listLightType.add("UVB");
        listWay.add(getResources().getString(R.string.time));
        listWay.add(getResources().getString(R.string.dosage));
    }

    /**
     * Shows an input dialog for the dose value. Type "2" takes a decimal dose in J/cm², and any
     * other type takes a whole number of seconds. The dialog is dismissed only when the input
     * passes validation. Until then dose keeps its old value.
     */
    private void dialogWay(String type) {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_way, null);
        final ViewHolder dialogHolder = new ViewHolder(view);
        if (type.equals("2")) {//剂量
            dialogHolder.title.setText(mContext.getString(R.string.dosage) + "(J/cm²)");
            // The hint shows the limit that applies to the current light type: "1" is UVA and any
            // other value is UVB.
            dialogHolder.edContent.setHint(getString(lightType.equals("1") ? R.string.uva_20 : R.string.uvb_5));
            dialogHolder.edContent.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            // Four characters at most, so the longest input is a value such as "20.0".
            dialogHolder.edContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            MaterialDialogUtils.way(this, view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = dialogHolder.edContent.getText().toString().trim();
                    // A lone "." is rejected here because Double.parseDouble below could not read
                    // it.
                    if (TextUtils.isEmpty(content) || ".".equals(content)) {
                        Toast.makeText(PrescribeActivity.this, R.string.Please_enter_the_dose, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Upper limits are 20 J/cm² for UVA and 5 J/cm² for UVB. For example, UVB with
                    // 6 is rejected, while UVB with 4.5 shows "4.5(J/cm²)" and stores dose "4.5".
                    if (lightType.equals("1") && Double.parseDouble(content) > 20.0) {
                        Toast.makeText(mContext, "UVA," + getResources().getString(R.string.uva_20), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (lightType.equals("2") && Double.parseDouble(content) > 5.0) {
                        Toast.makeText(mContext, "UVB," + getResources().getString(R.string.uvb_5), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    way.setText(content + "(J/cm²)");
                    dose = content;
                    // The dialog is reached through the static field in MaterialDialogUtils, which
                    // refers to the dialog that way() opened.
                    MaterialDialogUtils.dialog.dismiss();
                }
            });
        } else {//时间
            dialogHolder.title.setText(R.string.unit_of_time);
            dialogHolder.edContent.setHint(R.string.Please_enter_time);
            dialogHolder.edContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            dialogHolder.edContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            MaterialDialogUtils.way(this, view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = dialogHolder.edContent.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(PrescribeActivity.this, R.string.Please_enter_time, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // At most 1800 seconds is allowed. For example, 90 passes: way shows the text
                    // from Utils.secToMinute, and dose stores the raw "90".
                    if (Integer.parseInt(content) > 1800) {
                        Toast.makeText(PrescribeActivity.this, R.string.Please_enter_time_verify, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String minute = Utils.secToMinute(mContext, Integer.parseInt(content));
                    way.setText(minute + "");
                    dose = content;
                    MaterialDialogUtils.dialog.dismiss();
                }
            });
        }
    }


    /**
     * Shared "yyyy-MM-dd" format used to show dates and to parse them back in sumbint. It is null
     * until initView runs.
     */
    public SimpleDateFormat formatter;
    /**
     * The default is replaced by the current calendar year in initView.
     */
    public int year = 2017;

    private void initView() {
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        year = c.get(Calendar.YEAR);
        String format = formatter.format(date);
        // Both date fields start with today's date. In single-treatment mode, only time2 is used.
        time1.setText("" + format);
        time2.setText("" + format);


        list = new ArrayList<>();
        // The grid starts with only the add tile, of type "1". The click handler below relies on
        // it being present when it counts photos.
        list.add(new PhotoEntities(R.mipmap.icon_photo_pai, "1"));
        adapter = new PhotoAdadapter();
        adapter.setNewData(list);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//设置动画
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Three columns, so three photos plus the add tile take two rows.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<PhotoEntities> data = adapter.getData();
                PhotoEntities entites = data.get(position);
                switch (entites.getType()) {
                    case "1"://拍照
                        // The list always holds the add tile, so its size is the number of photos
                        // plus one. With 1 photo the size is 2 and the picker limit is 4 - 2 = 2,
                        // which keeps the total at three; with 3 photos the size is 4.
                        if (adapter.getData().size() >= 4) {
                            Toast.makeText(PrescribeActivity.this, R.string.Choose_three_most, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (imagePicker != null) {
                            imagePicker.setSelectLimit(4 - adapter.getData().size());
                        }
                        Intent intent = new Intent(PrescribeActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, 100);
                        break;
                    // Clicking a photo tile of type "2" or "3" removes it from the shared data
                    // list and redraws the grid.
                    case "2"://相册
                    case "3":
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Single mode hides the interval, increment and start date rows. Batch mode shows
                // them. inputType records the choice for sumbint.
                switch (checkedId) {
                    case R.id.rbOnce://一次治疗
                        llBatch.setVisibility(View.GONE);
                        llIncreaseCount.setVisibility(View.GONE);
                        llTIme1.setVisibility(View.GONE);
                        inputType = 0;
                        break;

                    case R.id.rbBatch://分批次治疗
                        llBatch.setVisibility(View.VISIBLE);
                        llIncreaseCount.setVisibility(View.VISIBLE);
                        llTIme1.setVisibility(View.VISIBLE);
                        inputType = 1;
                        break;
                }
            }
        });
    }

    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        // The picker is a shared singleton, so these settings apply to every screen that uses it.
        // The select limit is set again before each launch.
        imagePicker.setImageLoader(new GlideImageLoader());           //设置图片加载器
        imagePicker.setShowCamera(true);                  //显示拍照按钮
        imagePicker.setCrop(true);                                //允许裁剪
        imagePicker.setSaveRectangle(true);                       //是否按矩形区域保存
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(true);                  //多选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // The crop frame is a 300 dp square converted to pixels for this display.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(px);             //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(px);           //裁剪框的高度，单位像素
        // Saved images are 20 percent of the screen size. For example, a screen 1080 pixels wide
        // gives an output width of 216.
        imagePicker.setOutPutX((int) (getResources().getDisplayMetrics().widthPixels * 0.2)); //保存文件的宽度。单位像素
        imagePicker.setOutPutY((int) (getResources().getDisplayMetrics().heightPixels * 0.2));//保存文件的高度。单位像素
    }


    /**
     * Handles taps on the toolbar back button and the form rows. Each picker row sets
     * OptionsPickerStatus before loading its list, because one picker and one listener serve all
     * three lists.
     */
    @OnClick({R.id.mLeftImg, R.id.ll_num, R.id.ll_part, R.id.ll_light_type, R.id.ll_way, R.id.btnSubmit,
            R.id.time1, R.id.time2, R.id.rlPatient, R.id.ll_treatment_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.ll_num:
                intent = new Intent(this, CountActivity.class);
                startActivityForResult(intent, RESULTCODE_COUNT);
                break;
            case R.id.ll_part:
                OptionsPickerStatus = 1;
                // The raw cast lets the String list be passed where setPicker expects an
                // ArrayList.
                mOptionsPickerView.setPicker((ArrayList) listPartStr);
                mOptionsPickerView.setCyclic(false);
                mOptionsPickerView.show();
                break;
            case R.id.ll_light_type:
                OptionsPickerStatus = 2;
                mOptionsPickerView.setPicker(listLightType);
                mOptionsPickerView.setCyclic(false);
                mOptionsPickerView.show();
                break;
            case R.id.ll_way:
                OptionsPickerStatus = 3;
                mOptionsPickerView.setPicker(listWay);
                mOptionsPickerView.setCyclic(false);
                mOptionsPickerView.show();
                break;
            case R.id.btnSubmit:
                sumbint();
                break;
            case R.id.rlPatient:
                intent = new Intent(this, PatientActivity.class);
                // "isShow" is false here, and the current patient goes in as "bean" only if one is
                // loaded.
                intent.putExtra("className", getResources().getString(R.string.Select_Patient));
                intent.putExtra("isShow", false);
                Bundle bundle = new Bundle();
                if (mPatientEntiity != null) {
                    bundle.putSerializable("bean", mPatientEntiity);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, RESULTCODE_PATIENT);
                break;
            case R.id.time1:
                // Tells the shared time picker callback to write the picked date into time1.
                state = 1;
                if (mTimePickerView != null) {
                    mTimePickerView.show();
                }
                break;
            case R.id.time2:
                state = 2;
                if (mTimePickerView != null) {
                    mTimePickerView.show();
                }
                break;
        }
    }

    /**
     * Which date field the time picker writes next: 1 for time1, 2 for time2.
     */
    public int state = 1;
    public int inputType = 0;//分批次治疗inputType=1  一次inputType=0
    /**
     * spaceCount and increaseCount are read only in batch mode. In single mode they stay as they
     * are, "" unless a batch attempt set them, and are still sent.
     */
    public String spaceCount = "";
    /**
     * Holds either one date, or "start,end" in batch mode.
     */
    public String treatDate = "";

    public String increaseCount = "";

    /**
     * Set to true once the confirmation dialog is accepted and never reset, so later attempts,
     * such as a retry after a server error, skip the dialog.
     */
    public boolean oneSumbint;

    /**
     * Validates and submits the prescription. For each missing value it opens the way to supply it
     * and returns, so the user presses submit again afterwards. The order is: patient, dates,
     * treatment count, place, light type, dose way, dose, increment (batch only), confirmation.
     * Only the confirmation re-enters this method by itself.
     */
    private void sumbint() {
        if (TextUtils.isEmpty(patientId)) {
            // Unlike the patient row tap, this launch passes a fixed title and no "isShow" or
            // "bean" extras.
            intent = new Intent(this, PatientActivity.class);
            intent.putExtra("className", "选择患者");
            startActivityForResult(intent, RESULTCODE_PATIENT);
            return;
        }
        //分批次治疗inputType=1  一次inputType=0
        if (inputType == 0) {
            treatDate = time2.getText().toString().trim();
        } else {
            spaceCount = edDay.getText().toString().trim();
            increaseCount = edIncreaseCount.getText().toString().trim();
            Date start = null;
            Date end = null;
            try {
                start = formatter.parse(time1.getText().toString().trim());
                end = formatter.parse(time2.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The dates parse to midnight, so the difference is a whole number of days from start
            // to end. A start two days after the end gives 2 and shows the error. Equal dates give
            // 0 and pass, so start may not be later than end.
            long day = (start.getTime() - end.getTime()) / (24 * 60 * 60 * 1000);
            if (day >= 1) {
                Toast.makeText(this, R.string.time_error, Toast.LENGTH_SHORT).show();
                return;
            }
            // The parsed dates are formatted again, and the two are joined with a comma.
            treatDate = formatter.format(start) + "," + formatter.format(end);
        }

        if (TextUtils.isEmpty(treatCount)) {
            intent = new Intent(this, CountActivity.class);
            startActivityForResult(intent, RESULTCODE_COUNT);
            return;
        }
        if (TextUtils.isEmpty(placeId)) {
            OptionsPickerStatus = 1;
            mOptionsPickerView.setPicker((ArrayList) listPartStr);
            mOptionsPickerView.setCyclic(false);
            mOptionsPickerView.show();
            return;
        }
        if (TextUtils.isEmpty(lightType)) {
            OptionsPickerStatus = 2;
            mOptionsPickerView.setPicker(listLightType);
            mOptionsPickerView.setCyclic(false);
            mOptionsPickerView.show();
            return;
        }
        if (TextUtils.isEmpty(doseType)) {
            OptionsPickerStatus = 3;
            mOptionsPickerView.setPicker(listWay);
            mOptionsPickerView.setCyclic(false);
            mOptionsPickerView.show();
            return;
        }
        if (TextUtils.isEmpty(dose)) {
            dialogWay(doseType);
            return;
        }
        // Only the increment is required in batch mode. The interval text in spaceCount is sent
        // without a check.
        if (inputType == 1) {
            if (TextUtils.isEmpty(increaseCount)) {
                Toast.makeText(mContext, mContext.getString(R.string.PleaseEnterIncrement), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (!oneSumbint) {
            // The confirmation dialog sets oneSumbint and calls sumbint again, which runs every
            // check once more before sending.
            MaterialDialogUtils.Warning(this, getResources().getString(R.string.prescribe), getResources().getString(R.string.kai_chu_fang), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneSumbint = true;
                    sumbint();
                }
            });
            return;
        }
        String symptom = disease.getText().toString().trim();//症状或诊断
        String MdoctorZhu = doctorZhu.getText().toString().trim();//医嘱说明
        // The button stays disabled until a response or an error arrives, and both callbacks
        // enable it again.
        btnSubmit.setClickable(false);

        // Each picked photo of type "2" is read from its path and base64 encoded, and the results
        // are joined with commas. The add tile is skipped. For example, two photos give "A,B,",
        // and the final comma is cut below.
        String img = "";
        for (PhotoEntities entites : adapter.getData()) {
            if (entites.getType().equals("2")) {
                String path = (String) entites.getPhotoImg();
                File file = FileUtils.getFileByPath(path);
                byte[] bytes = FileIOUtils.readFile2BytesByStream(file);
                img = img + EncodeUtils.base64Encode2String(bytes) + ",";
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", MyApplication.getLoginUserId());
        params.put("patientId", patientId);
        params.put("inputType", inputType + "");
        params.put("spaceCount", spaceCount);
        params.put("increaseCount", increaseCount);
        params.put("treatDate", treatDate);
        params.put("treatCount", treatCount);
        params.put("placeId", placeId);
        params.put("lightType", lightType);
        params.put("doseType", doseType);
        params.put("dose", dose);
        params.put("symptom", symptom);
        // symptomImg is sent only when at least one photo was encoded.
        if (!TextUtils.isEmpty(img)) {
            params.put("symptomImg", img.substring(0, img.length() - 1));
        }
        params.put("instruction", MdoctorZhu);
        // The check value for this request uses the login user id followed by patientId, computed
        // with the secret.
        String encryptMD5 = EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId() + patientId, MyApplication.secret);
        params.put("requestCheck", encryptMD5.toLowerCase());
        params.put("language", Urls.language);
        OkGo.<NetEntity<String>>post(Urls.Prescribe)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> netEntity, Call call, Response response) {
                        btnSubmit.setClickable(true);
                        // The screen closes only on the success code. Otherwise the server message
                        // is shown and the form stays filled.
                        if (Constants.NetCode.SUCCESS == netEntity.getCode()) {
                            finish();
                        } else {
                            Toast.makeText(PrescribeActivity.this, netEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        btnSubmit.setClickable(true);
                    }
                });
    }

    /**
     * These values are used as the request codes and also as the result codes that
     * onActivityResult switches on, so the patient and count screens must return them as their
     * result code.
     */
    public static final int RESULTCODE_PATIENT = 1100;
    public static final int RESULTCODE_COUNT = 1101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image is inserted at index 0, so the add tile stays last and the images end
        // up in reverse order. Picking p1 then p2 gives [p2, p1, add]. Any exception while reading
        // the result is only printed.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            try {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (ImageItem b : images) {
                    adapter.getData().add(0, new PhotoEntities(b.path, "2"));
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The switch uses resultCode, not requestCode. A result without the expected extra leaves
        // the current values unchanged.
        switch (resultCode) {
            case RESULTCODE_PATIENT:
                if (data.hasExtra("bean")) {
                    mPatientEntiity = (PatientEntiity) data.getSerializableExtra("bean");
                    patientShow(mPatientEntiity);
                }
                break;
            case RESULTCODE_COUNT:
                if (data.hasExtra("count")) {
                    num.setText(data.getStringExtra("count"));
                    // treatCount is what sumbint checks. num only displays it.
                    treatCount = data.getStringExtra("count");
                }
                break;
        }
    }

    /**
     * Fills patientId and shows the patient row in place of the empty text. The name shown is the
     * remark if one is set. Otherwise it is the name with the account in parentheses, such as
     * "N(A)", when a name exists and differs from the account. Failing both, it is the account
     * alone.
     */
    private void patientShow(PatientEntiity entity) {
        patientId = entity.getId();
        llPatient.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        String nameStr = "";
        if (!TextUtils.isEmpty(entity.getRemark())) {
            nameStr = entity.getRemark();
        } else if (!TextUtils.isEmpty(entity.getName()) && !entity.getAccount().equals(entity.getName())) {
            nameStr = entity.getName() + "(" + entity.getAccount() + ")";
        } else {
            nameStr = entity.getAccount();
        }
        name.setText(nameStr);
        GlideImageLoader.glideDisplayImage(this, entity.getHeaderImg(), R.mipmap.icon_empty_head_img, headImg);
    }

    /**
     * An empty patientId, treatCount or placeId means not chosen yet. sumbint then asks for it.
     */
    String patientId = "";
    String treatCount = "";
    String placeId = "";
    /**
     * Default light type is UVB ("2") and default dose way is time ("1"), so those two checks pass
     * without a pick. dose starts empty, which forces the input dialog.
     */
    String lightType = "2";//1：UVA  2：UVB
    String doseType = "1";//1：时间（秒）  2：剂量
    String dose = "";//剂量
    String img = "";

    /**
     * Holder for the views in the dose dialog, bound through the generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.edContent)
        EditText edContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_prescribe;
    }
}
