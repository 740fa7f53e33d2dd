/*
 * Shows the logged-in doctor's prescriptions for the patient id from the launching intent as a
 * paged list, filtered by a start and end date, with pull-to-refresh and load-more. onRefresh
 * resets the page counter and calls initData, which posts the date range, page and a hashed
 * requestCheck. Its callback then replaces or appends adapter data depending on refreshState, and
 * onLoadMoreRequested reuses the same request for the next page. The start and end fields share
 * one picker, whose listener keeps the two dates in order. Tapping a row opens its details, and a
 * child-view click asks for confirmation, deletes the row and reloads.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.adapter.PrescriptionListAdapter;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.bean.PrescriptionListBean;
import com.dordanor.collo.doctor.config.Constants;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.RecycleViewDivider;
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.DialogCallback;
import com.dordanor.collo.doctor.view.CustomLoadMoreView;
import com.dordanor.collo.doctor.view.TimePickerView;
import com.lzy.okgo.OkGo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PrescriptionListActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    /**
     * A single picker serves both date fields; timeBtn records which field it is currently
     * editing.
     */
    public TimePickerView picker;

    PrescriptionListAdapter adapter;
    /**
     * Both are "yyyy-MM-dd" strings, shown in the two TextViews and sent joined by a comma as
     * dateRange.
     */
    String timeStart, timeEnd;
    /**
     * Set in onClick before the picker shows: 0 when it was opened from the start field, 1 from
     * the end field.
     */
    private int timeBtn;
    /**
     * Next page to request. onRefresh resets it to 1, and it advances only after a successful
     * response, so a failed load-more retries the same page.
     */
    int page = 1;

    /**
     * Tells initData's callback whether the response replaces the list (refresh) or is appended to
     * it (load more).
     */
    private int refreshState = Constants.RefreshState.STATE_REFRESH;

    @Override
    public boolean initToolbar() {
        mTitle.setText(R.string.Prescription_List);
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView must create the adapter the response is written into, and
        // initTime must set timeStart and timeEnd before onRefresh, because initData sends them as
        // dateRange.
        initView();
        initTime();
        onRefresh();
    }

    private void initTime() {
        SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // The default range runs from the first day of the current month to today, which is used
        // as timeEnd.
        timeStart = simp.format(c.getTime());

        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DATE));
        timeEnd = getNowTime("yyyy-MM-dd");
        // 时间选择器
        picker = new TimePickerView(mContext, com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
        //时间可选范围
        picker.setRange(c.get(Calendar.YEAR) - 20, 2100);
        //是否循环滚动
        picker.setCyclic(false);
        startTime.setText(timeStart);
        endTime.setText(timeEnd);
        picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                try {
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String dateString = s.format(date);
                    // Keeps start no later than end. When editing the start, a picked day before
                    // the current end becomes the start. Otherwise the old end becomes the start
                    // and the picked day becomes the end, so the two are swapped rather than
                    // rejected.
                    if (timeBtn == 0) {
                        long startTime = date.getTime();
                        long endTim = s.parse(timeEnd).getTime();
                        timeStart = startTime < endTim ? dateString : timeEnd;
                        timeEnd = startTime < endTim ? timeEnd : dateString;
                        PrescriptionListActivity.this.startTime.setText(timeStart);
                        PrescriptionListActivity.this.endTime.setText(timeEnd);
                    } else if (timeBtn == 1) {
                        // The end branch reads the start back from its TextView, which is kept
                        // equal to timeStart, and applies the same ordering with the roles
                        // reversed.
                        long startTime = s.parse(PrescriptionListActivity.this.startTime.getText().toString()).getTime();
                        long endTim = date.getTime();
                        timeStart = startTime < endTim ? PrescriptionListActivity.this.startTime.getText().toString() : dateString;
                        timeEnd = startTime < endTim ? dateString : PrescriptionListActivity.this.startTime.getText().toString();
                        PrescriptionListActivity.this.endTime.setText(timeEnd);
                        PrescriptionListActivity.this.startTime.setText(timeStart);
                    }
                } catch (ParseException e) {
                    // In the start branch, a parse failure happens before any assignment, so both
                    // dates and both texts stay unchanged.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Formats the current moment with the default locale; it supplies the initial end date.
     */
    public static String getNowTime(String format) {   //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date());
    }

    private void initView() {
        adapter = new PrescriptionListAdapter();
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        //添加分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(mContext, R.color.lin_gray)));
        // A row tap opens the detail screen for that prescription with its id under "id"; position
        // indexes the adapter's current data list.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                final PrescriptionListBean bean = (PrescriptionListBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, PrescriptionDetileActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        // A child-view click inside a row first asks for confirmation. Only the positive button
        // calls deleteData; cancel just closes the dialog.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final PrescriptionListBean bean = (PrescriptionListBean) adapter.getData().get(position);
                showDialog(mContext, getResources().getString(R.string.is_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteData(bean);
                    }
                });
            }
        });

        refresh.setOnRefreshListener(this);
        // Reaching the end of the list calls onLoadMoreRequested, and a swipe calls onRefresh.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * Builds a two-button dialog whose title is the message. The cancel listener is empty, so
     * closing the dialog is its only effect. It is static, so the caller passes the context.
     */
    public static void showDialog(Context mActivity, String mess, DialogInterface.OnClickListener yesClick) {
        AlertDialog.Builder ad = new AlertDialog.Builder(mActivity);
        ad.setTitle(mess);
        ad.setPositiveButton(mActivity.getResources().getString(R.string.confirm), yesClick);
        ad.setNegativeButton(mActivity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        ad.show();
    }

    private void deleteData(PrescriptionListBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", MyApplication.getLoginUserId());
        params.put("prescriptionId", bean.getId());
        params.put("language", Urls.language);

        // requestCheck is the lowercase hex MD5 of doctorId followed by prescriptionId, computed
        // by EncryptUtils with MyApplication.secret as salt. The concatenation order must match
        // what the server checks.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId()  //doctorId+prescriptionId，按参数顺序做md5加密，字母小写
                + bean.getId(), MyApplication.secret).toLowerCase());

        OkGo.<NetEntity<String>>post(Urls.PrescriptionList_delete)
                .tag(mContext)
                .params(params)
                .execute(new DialogCallback<NetEntity<String>>(mContext) {
                    @Override
                    public void onSuccess(NetEntity<String> objectNetEntity, Call call, Response response) {
                        // Only a success code reloads the list from page 1; the server's message
                        // is toasted either way.
                        if (Constants.NetCode.SUCCESS == objectNetEntity.getCode()) {
                            onRefresh();
                        }
                        Toast.makeText(mContext, objectNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public int setInflateId() {
        return R.layout.activity_prescription_list;
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", MyApplication.getLoginUserId());
        // getStringExtra returns null when the launching intent has no "patientId" extra.
        params.put("patientId", getIntent().getStringExtra("patientId"));
        params.put("dateRange", timeStart + "," + timeEnd);
        params.put("state", "0");
        params.put("page", page + "");

        // The check covers only doctorId, the literal state "0" and page, in that order. For page
        // 2 the hashed input is doctorId followed by "02". dateRange and patientId are not part of
        // it.
        params.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId()  //doctorId+state+page，按参数顺序做md5加密，字母小写
                + "0" + page, MyApplication.secret).toLowerCase());
        params.put("language", Urls.language);

        OkGo.<NetEntity<List<PrescriptionListBean>>>post(Urls.PrescriptionList)
                .tag(mContext)
                .params(params)
                .execute(new DialogCallback<NetEntity<List<PrescriptionListBean>>>(mContext) {
                    @Override
                    public void onSuccess(NetEntity<List<PrescriptionListBean>> objectNetEntity, Call call, Response response) {
                        // Both outcomes re-enable the swipe gesture that onRefresh or
                        // onLoadMoreRequested disabled, so a swipe refresh cannot start while a
                        // request is in flight.
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                        if (Constants.NetCode.SUCCESS == objectNetEntity.getCode()) {
                            // A refresh replaces all rows. A load-more appends them and clears the
                            // adapter's loading state.
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                adapter.setNewData(objectNetEntity.getData());
                            } else {
                                adapter.addData(objectNetEntity.getData());
                                adapter.loadMoreComplete();
                            }
                            page++;
                            // A null or empty page ends load-more, so no further pages are
                            // requested until a refresh resets the adapter. page has already
                            // advanced by this point.
                            if (objectNetEntity.getData() == null || objectNetEntity.getData().size() < 1) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // A failed load-more switches the adapter to its failed state. A
                            // failed refresh only shows the toast and keeps the old rows.
                            if (refreshState == Constants.RefreshState.STATE_LOAD_MORE) {
                                adapter.loadMoreFail();
                            }
                            Toast.makeText(mContext, objectNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                        // Transport errors take the same path: the base callback handles the error
                        // first, then the swipe is re-enabled and a pending load-more is marked
                        // failed.
                        if (refreshState == Constants.RefreshState.STATE_LOAD_MORE) {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @OnClick({R.id.startTime, R.id.endTime, R.id.mLeftImg, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            // Both date fields open the same picker, preset to that field's current value.
            case R.id.startTime:
                timeBtn = 0;
                if (picker != null) {
                    picker.setTime(TimeUtils.string2Date(timeStart, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
                    picker.show();
                }
                break;
            case R.id.endTime:
                timeBtn = 1;
                if (picker != null) {
                    picker.setTime(TimeUtils.string2Date(timeEnd, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
                    picker.show();
                }
                break;
            // Picking dates only updates the fields; the list reloads with the new range when
            // confirm is pressed.
            case R.id.confirm:
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 with STATE_REFRESH makes the response replace the adapter
        // data.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_REFRESH;
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is not reset here, so this request fetches the page after the last successful one.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initData();
    }
}
