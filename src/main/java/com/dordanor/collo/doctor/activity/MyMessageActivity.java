/*
 * Lists friend-verification messages for the logged-in user in a paged list and lets the user
 * accept or reject each one. On creation it sets up the list, sends a request marking unread
 * messages as read, and loads the first page. Pull-to-refresh resets to page 1 and replaces the
 * list; reaching the end of the list loads the next page and appends it. page and refreshState are
 * shared by onRefresh, onLoadMoreRequested and the callback in initDate, which uses refreshState
 * to choose between replacing and appending. Accept or reject posts the choice and, on success,
 * reloads from page 1.
 */
package com.dordanor.collo.doctor.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dordanor.collo.doctor.R;
import com.dordanor.collo.doctor.adapter.MyMessageAdapter;
import com.dordanor.collo.doctor.app.MyApplication;
import com.dordanor.collo.doctor.base.BaseActivity;
import com.dordanor.collo.doctor.bean.MyMessageBean;
import com.dordanor.collo.doctor.config.Constants;
import com.dordanor.collo.doctor.config.Urls;
import com.dordanor.collo.doctor.utils.RecycleViewDivider;
import com.dordanor.collo.doctor.utils.net.NetEntity;
import com.dordanor.collo.doctor.utils.net.callback.DialogCallback;
import com.dordanor.collo.doctor.view.CustomLoadMoreView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 消息界面
 */

public class MyMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{


    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Adapter created in initView; the response callbacks in initDate fill it.
     */
    MyMessageAdapter adapter;
    /**
     * Next page to request. onRefresh resets it to 1, and every successful list response
     * increments it, even an empty one.
     */
    int page = 1;
    /**
     * Set before each list request so the callback knows whether to replace the data or append to
     * it.
     */
    private int refreshState = Constants.RefreshState.STATE_REFRESH;

    @Override
    public int setInflateId() {
        return R.layout.activity_my_message;
    }

    @Override
    public boolean initToolbar() {
        mTitle.setText(getResources().getString(R.string.My_Message));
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
        friendVerifyRead();
        onRefresh();
    }

    /**
     * 未读消息改为已读
     */
    private void friendVerifyRead(){

        // Every request here is signed. requestCheck is the lowercase hex MD5 of the user id
        // followed by "2" (the identity value also sent), salted with MyApplication.secret.
        Map<String,String> map = new HashMap<>();
        map.put("id", MyApplication.getLoginUserId());
        map.put("identity", "2");
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId() + "2", MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);

        PostRequest request = OkGo.<NetEntity<String>>post(Urls.FriendVerifyRead).tag(this)
                .params(map);
        request.execute(new DialogCallback<NetEntity<String>>(MyMessageActivity.this) {
            @Override
            public void onSuccess(NetEntity<String> stringNetEntity, Call call, Response response) {
                if (Constants.NetCode.SUCCESS == stringNetEntity.getCode()) {
                    // Success sets MainActivity.RESULTCODE_REFRESH as this screen's result, to
                    // tell the opener that the read state changed. Failure only shows the server's
                    // message.
                    setResult(MainActivity.RESULTCODE_REFRESH);
                } else {
                    Toast.makeText(mContext,stringNetEntity.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void initView(){
        adapter = new MyMessageAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Draws a one-pixel divider in the line colour between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(mContext, R.color.line)));
        // Registers this activity for load-more, so the adapter calls onLoadMoreRequested when the
        // end of the list is reached.
        adapter.setOnLoadMoreListener(this, recyclerView);
        refresh.setOnRefreshListener(this);

        // Accept arrives through this child-click touch listener and reject through the adapter's
        // own callback below. Both end in VerifyEdit, with type "1" or "2".
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Item read from the adapter's current data at the clicked position.
                MyMessageBean item = (MyMessageBean) adapter.getData().get(position);
                switch (view.getId()){
                    //同意
                    case R.id.consent:
                        VerifyEdit(item,"1");
                        break;
                }
            }
        });


        //拒绝按钮回调
        adapter.setRejectOnClick(new MyMessageAdapter.rejectOnClick() {
            @Override
            public void OnClick(MyMessageBean item) {
                VerifyEdit(item,"2");
            }
        });

    }

    /**
     * 同意("1")或拒绝("2")好友验证
     */
    private void VerifyEdit(MyMessageBean myMessageBean, String editType) {

        Map<String, String> map = new HashMap<>();
        map.put("id", MyApplication.getLoginUserId());
        map.put("identity", "2");
        map.put("verifyId", myMessageBean.getId());
        map.put("editType", editType);
        // The signature covers the verification id and the edit type. For example, a hypothetical
        // id "42" accepted with "1" hashes "421" with the secret as salt.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(myMessageBean.getId() + editType, MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);

        PostRequest request = OkGo.<NetEntity<String>>post(Urls.VerifyEdit).tag(this)
                .params(map);
        request.execute(new DialogCallback<NetEntity<String>>(MyMessageActivity.this) {
            @Override
            public void onSuccess(NetEntity<String> stringNetEntity, Call call, Response response) {
                if (Constants.NetCode.SUCCESS == stringNetEntity.getCode()) {
                    // Reloads from page 1 so the handled message shows its new state.
                    onRefresh();
                } else {
                    Toast.makeText(mContext,stringNetEntity.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.mLeftImg)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Refresh is disabled while a request runs, so a second pull cannot start an overlapping
        // load. Both callbacks in initDate turn it back on.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_REFRESH;
        page = 1;
        initDate();
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("id", MyApplication.getLoginUserId());
        map.put("identity", "2");
        map.put("page",page+"");
        // This signature uses only the user id and "2", not the page, so it is the same for every
        // page.
        map.put("requestCheck", EncryptUtils.encryptMD5ToString(MyApplication.getLoginUserId() + "2", MyApplication.secret).toLowerCase());
        map.put("language", Urls.language);

        PostRequest request = OkGo.<NetEntity<List<MyMessageBean>>>post(Urls.FriendVerifyList).tag(mContext)
                .params(map);
        request.execute(new DialogCallback<NetEntity<List<MyMessageBean>>>(mContext) {
            @Override
            public void onSuccess(NetEntity<List<MyMessageBean>> listNetEntity, Call call, Response response) {
                refresh.setEnabled(true);
                refresh.setRefreshing(false);
               if (Constants.NetCode.SUCCESS == listNetEntity.getCode()) {
                    // A refresh replaces all rows; a load-more appends and ends the adapter's
                    // loading state.
                    if (refreshState == Constants.RefreshState.STATE_REFRESH) {
                        adapter.setNewData(listNetEntity.getData());
                    } else {
                        adapter.addData(listNetEntity.getData());
                        adapter.loadMoreComplete();
                    }
                    // Advanced even when the page is empty; the check below then ends paging. For
                    // example, after a refresh page becomes 2; a load-more that returns nothing
                    // appends no rows, moves page to 3 and calls loadMoreEnd.
                    page++;
                    if(listNetEntity.getData() == null || listNetEntity.getData().size()<1){
                        adapter.loadMoreEnd();
                    }

                } else {
                    // A non-success code marks load-more as failed, for a refresh as well as for a
                    // load-more.
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refresh.setEnabled(true);
                refresh.setRefreshing(false);
                // Only a load-more shows the failure state; a failed refresh just stops the
                // spinner.
                if (refreshState == Constants.RefreshState.STATE_LOAD_MORE) {
                    adapter.loadMoreFail();
                }

            }


        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Keeps the current page number, so initDate asks for the page after the last one loaded.
        refresh.setEnabled(false);
        refreshState = Constants.RefreshState.STATE_LOAD_MORE;
        initDate();
    }
}
