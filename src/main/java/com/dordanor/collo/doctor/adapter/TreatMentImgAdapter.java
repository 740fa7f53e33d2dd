/*
 * Shows treatment image entries. Each row gets fixed labels, the entry's upload date and content,
 * and a row of square images built from its URL list. Every row also shows the latest treatment
 * record's date and length, taken from one record shared by the whole adapter and set through
 * setTreatMentRecordBean. Until that record is set, those two views are left alone.
 */
package com.dordanor.collo.doctor.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.bean.TreatMentImgBean;
import com.dordanor.collo.doctor.bean.TreatMentRecordBean;
import com.dordanor.collo.doctor.imageloder.GlideImageLoader;

public class TreatMentImgAdapter extends BaseQuickAdapter<TreatMentImgBean, BaseViewHolder> {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.addDate)
    TextView addDate;
    @BindView(R.id.llImg)
    LinearLayout llImg;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.now_time)
    TextView nowTime;
    @BindView(R.id.treatLong)
    TextView treatLong;
    /**
     * Shared by all rows. A change shows up in a row only when that row is bound again.
     */
    TreatMentRecordBean mTreatMentRecordBean;

    public TreatMentImgAdapter() {
        super(R.layout.item_list_grid, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatMentImgBean item) {
        ButterKnife.bind(this, helper.itemView);
        text.setText(R.string.upload_time);
        text1.setText(R.string.the_latest_treatment);
        addDate.setText(item.getAddDate());
        content.setText(item.getContent());
        // Reused rows still hold the previous entry's images, so they are cleared before new ones
        // are added.
        llImg.removeAllViews();
        for (String imgUrl : item.getImages()) {
            ImageView image = new ImageView(mContext);
            GlideImageLoader.glideDisplayImage(mContext, imgUrl, R.mipmap.icon_empty_head_img, image);
            image.setPadding(15, 15, 15, 15);
            llImg.addView(image);
            // Read after addView because the parent gives the image its default layout params at
            // that point. Before that, getLayoutParams returns null.
            ViewGroup.LayoutParams params = image.getLayoutParams();
            // Each image is a third of the screen width: on a 1080-pixel screen, 1080*0.33 gives
            // 356 pixels a side.
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.33);
            params.height = (int)(ScreenUtils.getScreenWidth() * 0.33);
            image.setLayoutParams(params);
        }

        if (mTreatMentRecordBean!=null){

            nowTime.setText(mTreatMentRecordBean.getAddDate());
            // treatLong must be numeric text, or parseLong throws NumberFormatException.
            long seconds = Long.parseLong(mTreatMentRecordBean.getTreatLong());
            String time = "";
            // More than 60 seconds shows whole minutes, rounded down, so 150 gives 2. Exactly 60
            // stays as 60 seconds.
            if (seconds>60){
                time = (seconds/60) + mContext.getString(R.string.minute);
            }else{
                time = seconds + mContext.getString(R.string.second);
            }
            treatLong.setText(time + "");
        }
    }

    public void setTreatMentRecordBean(TreatMentRecordBean treatMentRecordBean) {
        this.mTreatMentRecordBean = treatMentRecordBean;
    }
}
