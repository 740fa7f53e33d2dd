/*
 * Shows each treatment record as a list row with its date, treatment length and treatment part,
 * each after a localized label. The adapter keeps one set of view fields for every row. Each
 * convert call binds those fields to the current row's views before writing the text.
 */
package com.dordanor.collo.doctor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.bean.TreatMentRecordBean;
import com.dordanor.collo.doctor.utils.Utils;

public class TreatMentRecordAdater extends BaseQuickAdapter<TreatMentRecordBean, BaseViewHolder> {

    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.addDate)
    TextView addDate;
    @BindView(R.id.treatLong)
    TextView treatLong;
    @BindView(R.id.place)
    TextView place;


    public TreatMentRecordAdater() {
        // Passes null as the initial data. Every row inflates this layout.
        super(R.layout.adapter_treat_ment_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatMentRecordBean item) {

        // Binding onto the adapter re-points the four shared fields at the views of the row being
        // converted, so it must run before any text is set.
        ButterKnife.bind(this, helper.getConvertView());

        addDate.setText(mContext.getString(R.string.Date_of_treatment) + item.getAddDate());
        String treatTime;
        if (Integer.parseInt(item.getTreatLong()) > 60)
            treatTime = (Integer.parseInt(item.getTreatLong()) / 60) + "分钟";
        else
            treatTime = item.getTreatLong() + "秒";
        // getTreatLong must parse as an integer, or Integer.parseInt throws NumberFormatException.
        // The parsed number is passed to Utils.secToMinute together with the context.
        treatLong.setText(mContext.getString(R.string.The_treatment_time) + Utils.secToMinute(mContext, Integer.parseInt(item.getTreatLong())));
        place.setText(mContext.getString(R.string.treatment_parts) + item.getPlace());
    }

}
