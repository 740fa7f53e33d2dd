/*
 * Shows friend-request messages in a list, one row per MyMessageBean. On each bind the row's views
 * are looked up into the adapter's fields and the head image, account, date and remark are filled
 * in. The title, the state text and the consent and reject controls are then chosen from who sent
 * the request and its state code. Taps on consent go through the base adapter's child-click
 * listener, and taps on reject go to the rejectOnClick callback given to setRejectOnClick.
 */
package com.dordanor.collo.doctor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.bean.MyMessageBean;
import com.dordanor.collo.doctor.imageloder.GlideImageLoader;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageBean, BaseViewHolder> {
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.addDate)
    TextView addDate;
    @BindView(R.id.llLay)
    LinearLayout llLay;
    @BindView(R.id.consent)
    TextView consent;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.reject)
    Button reject;
    @BindView(R.id.swipeLay)
    SwipeMenuLayout swipeLay;

    @BindView(R.id.verify_the_remark)
    TextView verifyTheRemark;

    public MyMessageAdapter() {
        super(R.layout.adapter_my_message, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyMessageBean item) {
        // Binding to the adapter rather than to a view holder reassigns every field to this row's
        // views before use, so the fields only ever refer to the row bound last.
        ButterKnife.bind(this, holder.itemView);
        holder.addOnClickListener(R.id.consent);
        GlideImageLoader.glideDisplayImage(mContext, item.getHeaderImg(), R.mipmap.icon_my_message, headImg);
        // A new listener is made on each bind and captures this row's item and swipe menu. A click
        // closes the swipe menu first, then passes the item on if a listener was set.
        final SwipeMenuLayout rowSwipeLay = swipeLay;
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowSwipeLay.smoothClose();
                if (rejectOnClick != null) {
                    rejectOnClick.OnClick(item);
                }
            }
        });
        // Appending an empty string turns a null account into the text "null" instead of failing.
        account.setText(item.getAccount() + "");
        // Hidden first so that the reject button shows only for incoming requests in state "1".
        // Rows are reused, so it has to be reset on each bind.
        reject.setVisibility(View.GONE);
        // isSelfSend must not be null, or equals throws. "0" marks a request received from someone
        // else, and any other value takes the sent-by-this-user branch.
        if (item.getIsSelfSend().equals("0")) {
            title.setText(mContext.getResources().getString(R.string.Request_My_Friends));
            // A state code other than "1", "2" or "3" matches no case and leaves the state text
            // and consent view as the reused row had them.
            switch (item.getState()) {
                case "1"://待审核
                    reject.setVisibility(View.VISIBLE);
                    consent.setVisibility(View.VISIBLE);
                    state.setVisibility(View.GONE);
                    break;
                case "2"://同意
                    state.setVisibility(View.VISIBLE);
                    state.setText(mContext.getResources().getString(R.string.Has_Aagreed_to));
                    consent.setVisibility(View.GONE);
                    break;
                case "3"://拒绝
                    state.setVisibility(View.VISIBLE);
                    consent.setVisibility(View.GONE);
                    state.setText(R.string.Has_Refused_to);
                    break;
            }
        } else {
            // Consent is never offered on a request that this user sent.
            consent.setVisibility(View.GONE);
            switch (item.getState()) {
                case "1"://待审核
                    title.setText("");
                    state.setVisibility(View.VISIBLE);
                    state.setText(mContext.getResources().getString(R.string.Waiting_for_validation));
                    break;
                case "2"://同意
                    title.setText(mContext.getResources().getString(R.string.Agree_to_your_request));
                    state.setVisibility(View.GONE);
                    break;
                case "3"://拒绝
                    title.setText(R.string.Rejected_your_request);
                    state.setVisibility(View.GONE);
                    break;
            }
        }

        addDate.setText(item.getAddDate() + "");
        verifyTheRemark.setText(item.getVerifyContent());
    }

    /**
     * Null until setRejectOnClick is called. Until then a reject tap only closes the swipe menu.
     */
    public rejectOnClick rejectOnClick;

    public void setRejectOnClick(MyMessageAdapter.rejectOnClick rejectOnClick) {
        this.rejectOnClick = rejectOnClick;
    }

    /**
     * Callback that receives the row's bean when that row's reject button is tapped.
     */
    public interface rejectOnClick {
        void OnClick(MyMessageBean item);
    }
}
