/*
 * Shows one image full screen under a titled toolbar. onCreate binds the views with ButterKnife,
 * then loads the image whose location arrives in the "img" intent extra. Tapping the back image
 * finishes the activity.
 */
package com.dordanor.collo.doctor.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.imageloder.GlideImageLoader;

public class ZoomImgActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img)
    ImageView img;

    @Override
    public int setInflateId() {
        return R.layout.activity_zoom_img;
    }

    @Override
    public boolean initToolbar() {
        // Same toolbar setup as the profile screen: white 18sp title and zero insets, then the
        // toolbar is installed as the action bar.
        mTitle.setText(getString(R.string.treatment_details));
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        // A missing "img" extra passes null to the loader along with the R.mipmap.icon_empty
        // resource.
        GlideImageLoader.glideDisplayImage(mContext, getIntent().getStringExtra("img"), R.mipmap.icon_empty, img);
    }

    /**
     * Bound only to mLeftImg, so it needs no view argument.
     */
    @OnClick(R.id.mLeftImg)
    public void onClick() {
        finish();
    }
}
