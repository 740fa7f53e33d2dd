// Stand-in for BaseRecyclerViewAdapterHelper's load-more footer (com.chad.library.adapter.base.loadmore.LoadMoreView):
// names the footer layout and its three child views (loading, failed, ended); BaseQuickAdapter shows one of them.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();
}
