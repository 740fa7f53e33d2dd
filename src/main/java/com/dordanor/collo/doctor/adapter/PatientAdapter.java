/*
 * Lists patients with a head image and a display name. Each row shows either a checkbox holding
 * the entry's selection or a forward arrow, chosen once by the constructor flag. Row views are
 * rebound into the adapter's fields on each bind.
 */
package com.dordanor.collo.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.bean.PatientEntiity;
import com.dordanor.collo.doctor.imageloder.GlideImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

public class PatientAdapter extends BaseQuickAdapter<PatientEntiity, BaseViewHolder> {
    /**
     * When true the rows show the arrow, and when false they show the selection checkbox.
     */
    boolean isShow;
    @BindView(R.id.headImg)
    SimpleDraweeView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.icNext)
    ImageView icNext;

    public PatientAdapter(boolean isShow) {
        super(R.layout.adapter_patient, null);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder holder, PatientEntiity entiity) {
        ButterKnife.bind(this, holder.itemView);

        // The display name falls back from the remark, to "name(account)" when a name is set and
        // differs from the account, to the account alone. For example, an empty remark with name
        // "Ann" and account "a01" gives "Ann(a01)", and a name equal to the account gives just
        // "a01". When the name is non-empty the account must not be null.
        String remark = !TextUtils.isEmpty(entiity.getRemark()) ? entiity.getRemark() : !TextUtils.isEmpty(entiity.getName()) && !entiity.getAccount().equals(entiity.getName()) ? entiity.getName() + "(" + entiity.getAccount() + ")" : entiity.getAccount();
        name.setText(remark);
        GlideImageLoader.glideDisplayImage(mContext, entiity.getHeaderImg(), R.mipmap.icon_empty_head_img, headImg);
        if (!isShow) {
            checkbox.setVisibility(View.VISIBLE);
            icNext.setVisibility(View.GONE);
            // Set on every bind because reused rows would otherwise keep another patient's tick.
            checkbox.setChecked(entiity.isSelect());
        } else {
            checkbox.setVisibility(View.GONE);
            icNext.setVisibility(View.VISIBLE);
        }
    }
}
