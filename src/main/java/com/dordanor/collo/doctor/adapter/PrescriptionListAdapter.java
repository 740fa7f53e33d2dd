/*
 * Shows one row per prescription with the patient's head image, account, number, recommended and
 * remaining counts, and creation date, each value after a label string. A delete control is shown
 * only when the two counts are equal, and its taps go to the base adapter's child-click listener.
 */
package com.dordanor.collo.doctor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.bean.PrescriptionListBean;
import com.dordanor.collo.doctor.imageloder.GlideImageLoader;

public class PrescriptionListAdapter extends BaseQuickAdapter<PrescriptionListBean, BaseViewHolder> {
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.totalCount)
    TextView totalCount;
    @BindView(R.id.surplusCount)
    TextView surplusCount;
    @BindView(R.id.patientDate)
    TextView patientDate;
    @BindView(R.id.num)
    TextView num;

    public PrescriptionListAdapter() {
        super(R.layout.adapter_prescription_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrescriptionListBean item) {
        ButterKnife.bind(this, holder.itemView);
        GlideImageLoader.glideDisplayImage(mContext, item.getAccountHeaderImg(), R.mipmap.icon_empty_head_img, headImg);
        // Label and value are joined with no separator, so any spacing has to come from the label
        // string.
        num.setText(mContext.getResources().getString(R.string.num) + item.getNum());
        account.setText(item.getAccount());
        totalCount.setText(mContext.getResources().getString(R.string.Recommended_times) + item.getTotalCount());
        surplusCount.setText(mContext.getResources().getString(R.string.Residue_Degree) + item.getSurplusCount());
        patientDate.setText(mContext.getResources().getString(R.string.squareTime) + item.getCreateDate());
        // For example, 5 recommended and 5 remaining shows delete, while 5 and 3 hides it. Both
        // branches set visibility because reused rows keep their last state. A null total count
        // makes equals throw.
        if (item.getTotalCount().equals(item.getSurplusCount())) {
            holder.setVisible(R.id.click_delete, true);
        }else {
            holder.setVisible(R.id.click_delete, false);
        }
        holder.addOnClickListener(R.id.click_delete);
    }
}
