/*
 * Shows the doctor's patient list and lets the doctor add a patient by account. The list loads
 * page by page from Urls.FriendList, with pull-to-refresh and load-more. The "isShow" extra
 * decides what an item tap does: true opens PatientDetailActivity for a result, and a RESULT_OK
 * return reloads from page one; false returns the tapped patient under "bean" with
 * PrescribeActivity.RESULTCODE_PATIENT. onRefresh and onLoadMoreRequested set the shared page
 * counter and refreshState, which initData's callback reads to replace or append rows.
 */
package com.dordanor.collo.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.adapter.PatientAdapter;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.bean.PatientEntiity;
import com.dordanor.collo.doctor.config.Constants;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.MaterialDialogUtils;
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
 * 患者列表：isShow为true时点击进入详情，否则选择患者返回开方界面
 */
public class PatientActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code for the detail screen; onActivityResult matches it to decide when to reload.
     */
    public static final int REQUESTCODE_DETAIL = 1300;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight)
    TextView mRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    PatientAdapter adapter;
    /**
     * Read from the intent in onCreate; it sets both the adapter's display mode and what a row tap
     * does.
     */
    boolean isShow;
    //开方界面已选的患者
    PatientEntiity mPatientEntiity;
    /**
     * Next page to request; onRefresh resets it to 1, and each successful load advances it.
     */
    int page = 1;
    /**
     * Tells the shared callback whether a loaded page replaces the list or is appended to it.
     */
    private int refreshState = Constants.RefreshState.STATE_REFRESH;

    @Override
    public int setInflateId() {
        return R.layout.activity_patient;
    }

    @Override
    public boolean initToolbar() {
        mTitle.setText(getIntent().getStringExtra("className"));
        mTitle.setTextSize(18);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mRight.setText(R.string.add);
        mRight.setTextSize(18);
        mRight.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initView and the first load, because the adapter is built
        // with isShow and the selection marks on each page depend on mPatientEntiity.
        isShow = getIntent().getBooleanExtra("isShow", false);
        mPatientEntiity = (PatientEntiity) getIntent().getSerializableExtra("bean");
        initView();
        onRefresh();
    }

    private void initView() {
        adapter = new PatientAdapter(isShow);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Binding load-more to the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        refresh.setOnRefreshListener(this);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's own data by position, so it is the row as
                // shown, including its select flag.
                PatientEntiity item = (PatientEntiity) adapter.getData().get(position);
                Intent intent;
                if (isShow) {
                    intent = new Intent(mContext, PatientDetailActivity.class);
                    intent.putExtra("bean", item);
                    startActivityForResult(intent, REQUESTCODE_DETAIL);
                } else {
                    intent = new Intent();
                    intent.putExtra("bean", item);
                    setResult(PrescribeActivity.RESULTCODE_PATIENT, intent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.mLeftImg, R.id.mRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftImg:
                finish();
                break;
            case R.id.mRight://添加患者
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_way, null);
                ((TextView) dialogView.findViewById(R.id.title)).setText(R.string.add_patient);
                final EditText edContent = (EditText) dialogView.findViewById(R.id.edContent);
                edContent.setHint(R.string.input_patient_account);
                // The confirm listener keeps the dialog open on empty input; only a non-empty
                // account dismisses the dialog through the shared MaterialDialogUtils.dialog field
                // and sends the request.
                MaterialDialogUtils.way(mContext, dialogView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String account = edContent.getText().toString().trim();
                        if (TextUtils.isEmpty(account)) {
                            Toast.makeText(mContext, R.string.input_patient_account, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        MaterialDialogUtils.dialog.dismiss();
                        addFriend(account);
                    }
                });
                break;
        }
    }

    private void addFriend(String account) {
        Map<String, String> map = new HashMap<>();
        map.put("id", MyApplication.getLoginUserId());
        map.put("identity", "2");
        map.put("account", account);
        // The check input is the user id followed directly by the account, so id "7" and account
        // "abc" give "7abc"; EncryptUtils combines it with MyApplication.secret and the result is
        // lowercased.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId() + account, MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        OkGo.<NetEntity<String>>post(Urls.AddFriend)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<String>>(this) {
                    @Override
                    public void onSuccess(NetEntity<String> mNetEntity, Call call, Response response) {
                        if (Constants.NetCode.SUCCESS == mNetEntity.getCode()) {
                            // Adding does not reload the list; the new patient appears after the
                            // next refresh.
                            Toast.makeText(mContext, R.string.add_patient_success, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Disabling the swipe layout while a request runs stops a pull from resetting page and
        // refreshState mid-load; both callbacks below enable it again.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_REFRESH;
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        // page is not changed here; it already points at the next page, because the last
        // successful load advanced it.
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", MyApplication.getLoginUserId());
        map.put("identity", "2");
        map.put("page", page + "");
        // The check input joins the user id, "2" and the page number, so for page 3 it is the id
        // followed by "23".
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId() + "2" + page, MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);
        OkGo.<NetEntity<List<PatientEntiity>>>post(Urls.FriendList)
                .tag(this)
                .params(map)
                .execute(new DialogCallback<NetEntity<List<PatientEntiity>>>(this) {
                    @Override
                    public void onSuccess(NetEntity<List<PatientEntiity>> listNetEntity, Call call, Response response) {
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                        if (Constants.NetCode.SUCCESS == listNetEntity.getCode()) {
                            //勾选已选的患者
                            if (mPatientEntiity != null && listNetEntity.getData() != null) {
                                for (PatientEntiity entiity : listNetEntity.getData()) {
                                    // Each row's flag is set explicitly, so rows of other patients
                                    // are cleared as well as the chosen one being marked.
                                    entiity.setSelect(entiity.getId().equals(mPatientEntiity.getId()));
                                }
                            }
                            // On refresh the page replaces all rows; on load-more it is appended
                            // and the footer is told that loading has finished.
                            if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                                adapter.setNewData(listNetEntity.getData());
                            } else {
                                adapter.addData(listNetEntity.getData());
                                adapter.loadMoreComplete();
                            }
                            // Advances after a refresh too: a refresh fetches page 1 and leaves
                            // page at 2, so the next load-more asks for page 2.
                            page++;
                            // A null or empty page ends paging, so the footer stops asking for
                            // more; a short but non-empty page does not end it.
                            if (listNetEntity.getData() == null || listNetEntity.getData().size() < 1) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // A non-success code marks the footer as failed in either state and
                            // shows the server's message.
                            adapter.loadMoreFail();
                            Toast.makeText(mContext, listNetEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refresh.setEnabled(true);
                        refresh.setRefreshing(false);
                        // After an error only a load-more needs the footer set to failed; a failed
                        // refresh just stops the spinner and keeps the current rows.
                        if (refreshState == Constants.RefreshState.STATE_LOAD_MORE) {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //详情界面修改备注或删除患者后刷新
        if (requestCode == REQUESTCODE_DETAIL && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
