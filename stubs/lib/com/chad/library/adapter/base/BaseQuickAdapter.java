// Stand-in for BaseRecyclerViewAdapterHelper's adapter (com.chad.library.adapter.base.BaseQuickAdapter):
// a RecyclerView.Adapter inflating one row layout per item, with an optional load-more footer.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Supports only data rows and one load-more footer, unlike the library's adapter, which also
 * offers header, footer and empty views and several item types. The footer shows only while a
 * listener, a LoadMoreView and enabled load-more are all set and the list is non-empty.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** 渐显动画 */
    public static final int ALPHAIN = 0x00000001;

    private static final int ITEM_VIEW = 0;
    private static final int LOADING_VIEW = 0x00000222;

    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private RecyclerView mRecyclerView;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private LoadMoreView mLoadMoreView;
    private boolean mLoadMoreEnable = true;
    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mOpenAnimation;
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    /** The adapter's own list: changes to it show after a notify call. */
    public List<T> getData() {
        return mData;
    }

    /** Replaces the list (null means empty) and lets the load-more footer ask again. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreStatus = STATUS_DEFAULT;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Appends the items (null adds nothing). */
    public void addData(Collection<? extends T> newData) {
        if (newData == null) {
            return;
        }
        boolean hadFooter = hasLoadMoreFooter();
        int oldSize = mData.size();
        mData.addAll(newData);
        if (hadFooter == hasLoadMoreFooter()) {
            notifyItemRangeInserted(oldSize, newData.size());
        } else {
            notifyDataSetChanged();
        }
    }

    /** Rows fade in the first time they show. */
    public void openLoadAnimation(int animationType) {
        // The animation type is ignored in this stub: rows always fade in over 300 ms, and only
        // the first time each position shows. The library instead picks the animation (fade, scale
        // or slide) by the type given.
        mOpenAnimation = true;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    /**
     * Shows the LoadMoreView footer under a non-empty list; when the footer comes into view the
     * listener is asked for the next page (once, until loadMoreComplete).
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
    }

    public void setEnableLoadMore(boolean enable) {
        if (mLoadMoreEnable != enable) {
            mLoadMoreEnable = enable;
            notifyDataSetChanged();
        }
    }

    /** 本页加载完成：底部可以再次请求下一页 */
    public void loadMoreComplete() {
        setLoadMoreStatus(STATUS_DEFAULT);
    }

    /** 没有更多数据 */
    public void loadMoreEnd() {
        setLoadMoreStatus(STATUS_END);
    }

    /** 加载失败：点击底部重新请求 */
    public void loadMoreFail() {
        setLoadMoreStatus(STATUS_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
        if (hasLoadMoreFooter()) {
            notifyItemChanged(mData.size());
        }
    }

    private boolean hasLoadMoreFooter() {
        return mRequestLoadMoreListener != null && mLoadMoreView != null && mLoadMoreEnable && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasLoadMoreFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() && hasLoadMoreFooter() ? LOADING_VIEW : ITEM_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        if (viewType == LOADING_VIEW) {
            view = inflater.inflate(mLoadMoreView.getLayoutId(), parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadMoreStatus == STATUS_FAIL) {
                        setLoadMoreStatus(STATUS_DEFAULT);
                    }
                }
            });
        } else {
            view = inflater.inflate(mLayoutResId, parent, false);
        }
        // This stub always makes a plain BaseViewHolder and casts it to K, so an adapter declared
        // with a BaseViewHolder subclass gets the wrong class. The library instead builds that K
        // subclass by reflection.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            bindLoadMore(holder);
        } else {
            convert(holder, mData.get(position));
        }
    }

    private void bindLoadMore(K holder) {
        View loading = holder.getView(mLoadMoreView.getLoadingViewId());
        View fail = holder.getView(mLoadMoreView.getLoadFailViewId());
        View end = holder.getView(mLoadMoreView.getLoadEndViewId());
        loading.setVisibility(mLoadMoreStatus == STATUS_DEFAULT || mLoadMoreStatus == STATUS_LOADING ? View.VISIBLE : View.GONE);
        fail.setVisibility(mLoadMoreStatus == STATUS_FAIL ? View.VISIBLE : View.GONE);
        end.setVisibility(mLoadMoreStatus == STATUS_END ? View.VISIBLE : View.GONE);
        if (mLoadMoreStatus == STATUS_DEFAULT) {
            mLoadMoreStatus = STATUS_LOADING;
            // Asked after the layout pass that showed the footer.
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    if (mRequestLoadMoreListener != null) {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            };
            if (mRecyclerView != null) {
                mRecyclerView.post(request);
            } else {
                holder.itemView.post(request);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (mOpenAnimation && holder.getItemViewType() != LOADING_VIEW && position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
