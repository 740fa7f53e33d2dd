/*
 * Lists a patient's treatment records page by page, with pull-to-refresh and load-more. Tapping a
 * record fetches the patient's effect photos and shows them in a dialog. onRefresh and
 * onLoadMoreRequested both set refreshState and call initData. Its callback reads refreshState to
 * decide whether to replace or append, then advances page. page starts at 1, is reset only by
 * onRefresh, and goes up on every response with the success code. Pull-to-refresh is turned off
 * while a request runs and back on in both the success and error callbacks.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.adapter.TreatMentImgAdapter;
import com.dordanor.collo.doctor.adapter.TreatMentRecordAdater;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.bean.TreatMentImgBean;
import com.dordanor.collo.doctor.bean.TreatMentRecordBean;
import com.dordanor.collo.doctor.config.Constants;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.DialogCallback;
import com.dordanor.collo.doctor.view.CustomLoadMoreView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 患者的光疗记录，点击记录查看近3个月的效果图片
 */
public class TreatMentRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    TreatMentRecordAdater adapter;
    /**
     * Read from the intent in onCreate and sent with every request on this screen.
     */
    String patientId;
    /**
     * The next page to request, counting from 1.
     */
    int page = 1;
    /**
     * Tells the shared callback in initData which action started the current request.
     */
    private int refreshState = Constants.RefreshState.STATE_REFRESH;

    @Override
    public int setInflateId() {
        return R.layout.activity_treat_ment_record;
    }

    @Override
    public boolean initToolbar() {
        mTitle.setText(R.string.treatment_record);
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        patientId = getIntent().getStringExtra("patientId");
        initView();
        // Loads the first page right away through the same path as a pull.
        onRefresh();
    }

    private void initView() {
        adapter = new TreatMentRecordAdater();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Receives the recycler view so the adapter can ask for the next page when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        refresh.setOnRefreshListener(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped record is passed on so the photo dialog can show it with the images.
                treatEffect((TreatMentRecordBean) adapter.getData().get(position));
            }
        });
    }

    @OnClick(R.id.mLeftImg)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Turning the swipe layout off stops a second pull from starting another request while
        // this one runs.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_REFRESH;
        // Reset before the request, so a refresh always asks for page 1 no matter how far
        // load-more had gone.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        refresh.setEnabled(false);
        // page is not changed here. It already points at the next page because each successful
        // response increments it.
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("patientId", patientId);
        map.put("page", page + "");
        // The digest is patientId followed by the page number. For example, patient "p7" on page 2
        // hashes "p72" with the secret as salt.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(patientId + page, MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        OkGo.<NetEntity<List<TreatMentRecordBean>>>post(Urls.TreatRecordList)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<List<TreatMentRecordBean>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<TreatMentRecordBean>> listNetEntity, Call call, Response response) {
                        // On every response, the control is turned back on and its spinner is
                        // stopped.
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                        if (Constants.NetCode.SUCCESS == listNetEntity.getCode()) {
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                // A refresh replaces the whole list. Load-more appends and then
                                // marks the footer's loading as complete.
                                adapter.setNewData(listNetEntity.getData());
                            } else {
                                adapter.addData(listNetEntity.getData());
                                adapter.loadMoreComplete();
                            }
                            // page goes up even when the returned page is empty. For example,
                            // after page 1 succeeds, page is 2, so the next load-more asks for
                            // page 2.
                            page++;
                            // A null or empty page means there is nothing more. The footer
                            // switches to its end state and stops asking for more.
                            if (listNetEntity.getData() == null || listNetEntity.getData().size() < 1) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // Any non-success code puts the footer in its failed state and shows
                            // the server's message.
                            adapter.loadMoreFail();
                            Toast.makeText(mContext, listNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The DialogCallback's own error handling runs first, then this screen
                        // restores the refresh control.
                        super.onError(call, response, e);
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                        // Only a failed load-more changes the footer. A failed refresh leaves the
                        // shown list unchanged.
                        if (refreshState == Constants.RefreshState.STATE_LOAD_MORE) {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 近3个月的效果图片，显示在对话框里，点击图片放大
     */
    private void treatEffect(final TreatMentRecordBean record) {
        Map<String, String> map = new HashMap<>();
        map.put("patientId", patientId);
        // The digest covers only patientId. No record field is sent, so the same photo list comes
        // back whichever record was tapped.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(patientId, MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        OkGo.<NetEntity<List<TreatMentImgBean>>>post(Urls.TreatEffectList)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<List<TreatMentImgBean>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<TreatMentImgBean>> listNetEntity, Call call, Response response) {
                        // A server error and an empty result each end with a toast, so the dialog
                        // opens only when there is at least one photo entry.
                        if (Constants.NetCode.SUCCESS != listNetEntity.getCode()) {
                            Toast.makeText(mContext, listNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (listNetEntity.getData() == null || listNetEntity.getData().isEmpty()) {
                            Toast.makeText(mContext, R.string.no_effect_photo, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // An anonymous subclass adds tap-to-zoom on top of the base adapter's own
                        // row binding.
                        TreatMentImgAdapter imgAdapter = new TreatMentImgAdapter() {
                            @Override
                            protected void convert(BaseViewHolder helper, TreatMentImgBean item) {
                                super.convert(helper, item);
                                //点击图片放大
                                LinearLayout llImg = (LinearLayout) helper.itemView.findViewById(R.id.llImg);
                                // Children of llImg are matched to images by position, so the n-th
                                // image wires the n-th child view.
                                int i = 0;
                                for (final String img : item.getImages()) {
                                    // Each listener captures its own final img, so every child
                                    // opens its own picture in ZoomImgActivity under the "img"
                                    // extra.
                                    llImg.getChildAt(i++).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            startActivity(new Intent(TreatMentRecordActivity.this, ZoomImgActivity.class).putExtra("img", img));
                                        }
                                    });
                                }
                            }
                        };
                        // The tapped record is given to the image adapter along with the photo
                        // list.
                        imgAdapter.setTreatMentRecordBean(record);
                        imgAdapter.setNewData(listNetEntity.getData());
                        // A RecyclerView built in code is the dialog's content. Confirm has a null
                        // listener, so it only closes the dialog.
                        RecyclerView imgRecyclerView = new RecyclerView(mContext);
                        imgRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        imgRecyclerView.setAdapter(imgAdapter);
                        new AlertDialog.Builder(mContext).setView(imgRecyclerView).setPositiveButton(R.string.confirm, null).show();
                    }
                });
    }
}
