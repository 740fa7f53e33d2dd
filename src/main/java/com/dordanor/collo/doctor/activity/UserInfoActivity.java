/*
 * Runs the doctor's profile screen. onCreate reads the logged-in user in initView, which must come
 * before initData because the info request is signed with that user's id. initData then fills sex,
 * hospital, department and title from the server. Row taps reach onClick, which opens a text
 * dialog (editInfo) or the image picker, and both paths end in editUserInfo, which sends the
 * change and updates the label only on a success code. The showingInfo flag is shared by the
 * initData callback and the radio group listener, so showing the stored sex does not post it back.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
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
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.bean.InfoEntiity;
import com.dordanor.collo.doctor.bean.User;
import com.dordanor.collo.doctor.config.Constants;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.imageloder.GlideImageLoader;
import com.dordanor.collo.doctor.utils.MaterialDialogUtils;
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.DialogCallback;
import com.dordanor.collo.doctor.utils.net.callback.JsonCallback;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows and edits the doctor's profile. Each edit is posted to Urls.InfoEdit one field at a time,
 * and setResult(MineActivity.RESULTCODE_REFRESHINFO) marks that something changed.
 */
public class UserInfoActivity extends BaseActivity {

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

    /**
     * Read once in initView, and its id is sent as doctorId and signed into requestCheck on every
     * request here.
     */
    User user;
    //为true时是initData在显示已有的性别，rg的监听不提交
    boolean showingInfo;
    //头像
    @BindView(R.id.ivHeadImg)
    ImageView ivHeadImg;
    @BindView(R.id.rlHeadImg)
    RelativeLayout rlHeadImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.woman)
    RadioButton woman;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.hospital)
    TextView hospital;
    @BindView(R.id.llHospital)
    LinearLayout llHospital;
    @BindView(R.id.keShi)
    TextView keShi;
    @BindView(R.id.llKeShi)
    LinearLayout llKeShi;
    @BindView(R.id.zhicheng)
    TextView zhicheng;
    @BindView(R.id.llzhiCheng)
    LinearLayout llzhiCheng;

    @Override
    public int setInflateId() {
        return R.layout.activity_userinfo;
    }

    /**
     * Sets a white 18sp title and zero content insets before installing the toolbar as the action
     * bar.
     */
    @Override
    public boolean initToolbar() {
        mTitle.setText(getString(R.string.Personal_information));
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initImagePicker();
    }

    private void initView() {
        user = MyApplication.getLoginUser();
        name.setText(user.getName());
        GlideImageLoader.glideDisplayImage(mContext, user.getHeaderUrl(), R.mipmap.icon_empty_head_img, ivHeadImg);
        // Skipped while initData's response calls setChecked, so only the user's own choice is
        // posted. Codes are "1" for man and "0" for woman.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                if (showingInfo) {
                    return;
                }
                switch (checkedId) {
                    case R.id.man:
                        editUserInfo("sex", "1");
                        break;
                    case R.id.woman:
                        editUserInfo("sex", "0");
                        break;
                }
            }
        });
    }

    /**
     * Configures the ImagePicker instance for the avatar: camera button, and rectangular crop and
     * save. The crop frame is 300dp square converted to pixels, e.g. 600x600 px at density 2.0.
     * The saved image is a fifth of the screen size, e.g. 216x384 px on a 1080x1920 screen.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
        int focusWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        int focusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(focusWidth);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(focusHeight);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX((int) (0.2 * getResources().getDisplayMetrics().widthPixels));//保存文件的宽度。单位像素
        imagePicker.setOutPutY((int) (0.2 * getResources().getDisplayMetrics().heightPixels));//保存文件的高度。单位像素
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", user.getId());
        // requestCheck is the lowercased MD5 string of the user id salted with
        // MyApplication.secret, and editUserInfo builds the same value.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(user.getId(), MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        // tag(this) groups the request under this activity so OkGo can cancel it by tag.
        OkGo.<NetEntity<InfoEntiity>>post(Urls.Info)
                .tag(this)
                .params(map)
                .execute(new JsonCallback<NetEntity<InfoEntiity>>() {
                    @Override
                    public void onSuccess(NetEntity<InfoEntiity> data, Call call, Response response) {
                        // Any other code leaves the fields as laid out, with no message shown
                        // here.
                        if (Constants.NetCode.SUCCESS == data.getCode()) {
                            // setChecked fires the radio group listener right away, so the flag
                            // must be true around it and reset just after, or loading the profile
                            // would post the same sex back.
                            showingInfo = true;
                            // Only "1" selects man, and "0" or any other value selects woman.
                            if (data.getData().getSex().equals("1")) {
                                man.setChecked(true);
                            } else {
                                woman.setChecked(true);
                            }
                            showingInfo = false;
                            hospital.setText(data.getData().getHospital());
                            keShi.setText(data.getData().getDepartment());
                            zhicheng.setText(data.getData().getTitle());
                        }
                    }
                });
    }

    /**
     * llSex is listed but has no case below, so tapping that row does nothing; sex changes through
     * the radio buttons instead.
     */
    @OnClick({R.id.mLeftImg, R.id.rlHeadImg, R.id.llName, R.id.llSex, R.id.llHospital, R.id.llKeShi, R.id.llzhiCheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.llName:
                editInfo(getString(R.string.Edit_name), getString(R.string.Please_input_your_name), "name", name);
                break;
            case R.id.rlHeadImg:
                // Request code 100 is not checked in onActivityResult, which reacts to the
                // picker's result code instead.
                startActivityForResult(new Intent(mContext, ImageGridActivity.class), 100);
                break;
            case R.id.llHospital:
                editInfo(getString(R.string.Modify_the_hospital), getString(R.string.Please_enter_the_name_of_the_hospital), "hospital", hospital);
                break;
            case R.id.llKeShi:
                editInfo(getString(R.string.Modify_the_department), getString(R.string.Please_enter_the_section_name), "department", keShi);
                break;
            case R.id.llzhiCheng:
                editInfo(getString(R.string.Change_the_title), getString(R.string.Please_enter_the_name_of_the_job_title), "title", zhicheng);
                break;
        }

    }

    /**
     * Holds the two views of the dialog_way layout that editInfo inflates, and a new holder is
     * made for each dialog.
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

    /**
     * Opens an edit dialog prefilled with the trimmed current text of textView, e.g. the hospital
     * row shows the hospital label's text and uses key "hospital". On confirm the input is
     * trimmed. Blank input shows a toast and returns without dismissing the dialog. Otherwise the
     * dialog is dismissed and key and content go to editUserInfo.
     */
    public void editInfo(String title, String hint, final String key, final TextView textView) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_way, null);
        final ViewHolder dialogHolder = new ViewHolder(view);
        dialogHolder.edContent.setInputType(InputType.TYPE_CLASS_TEXT);
        dialogHolder.title.setText(title);
        dialogHolder.edContent.setText("");
        dialogHolder.edContent.setHint(hint);
        dialogHolder.edContent.setText(textView.getText().toString().trim());
        MaterialDialogUtils.way(mContext, view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = dialogHolder.edContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(mContext, getString(R.string.input_null), Toast.LENGTH_SHORT)
                            .show();
                    return;
                } else {
                    // The label changes once the server has saved it (editUserInfo).
                    MaterialDialogUtils.dialog.dismiss();
                    editUserInfo(key, content);
                }
            }
        });
    }

    /**
     * Set by onActivityResult: headerImg holds the Base64 text of the chosen file and headerImgUrl
     * its local path.
     */
    String headerImg = "";
    String headerImgUrl = "";

    /**
     * Reacts only when the picker returns ImagePicker.RESULT_CODE_ITEMS, and uses the first
     * selected item even though multi mode is on. That file is read whole, Base64-encoded and
     * posted as "headerImg". Any exception on the way, e.g. from a null intent or an empty list,
     * is only printed, and then nothing is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            try {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                headerImgUrl = images.get(0).path;
                headerImg = EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(FileUtils.getFileByPath(images.get(0).path)));
                editUserInfo("headerImg", headerImg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends doctorId, the one changed key and value, requestCheck and language to Urls.InfoEdit
     * through a DialogCallback. On a success code the matching label is updated. For "headerImg"
     * the avatar is reloaded from the string the server returns in data, which also replaces the
     * login user's header URL. "name" also updates the stored login user. "sex" changes no label,
     * since the radio button already shows the choice.
     */
    private void editUserInfo(final String key, final String value) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", user.getId());
        map.put(key, value);
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(user.getId(), MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        OkGo.<NetEntity<String>>post(Urls.InfoEdit)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(mContext) {
                    @Override
                    public void onSuccess(NetEntity<String> data, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == data.getCode()) {
                            switch (key) {
                                case "headerImg":
                                    GlideImageLoader.glideDisplayImage(mContext, data.getData(), R.mipmap.icon_empty_head_img, ivHeadImg);
                                    MyApplication.getLoginUser().setHeaderUrl(data.getData());
                                    break;
                                case "name":
                                    //更改本地用户信息
                                    MyApplication.getLoginUser().setName(value);
                                    name.setText(value);
                                    break;
                                case "hospital":
                                    hospital.setText(value);
                                    break;
                                case "department":
                                    keShi.setText(value);
                                    break;
                                case "title":
                                    zhicheng.setText(value);
                                    break;
                            }
                            // Reached for every successful key, sex included, so the caller learns
                            // that some field changed.
                            setResult(MineActivity.RESULTCODE_REFRESHINFO);
                        }
                    }
                });
    }
}
