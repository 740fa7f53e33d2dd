// Stand-in for BaseRecyclerViewAdapterHelper's child-click listener (com.chad.library.adapter.base.listener.OnItemChildClickListener):
// added with recyclerView.addOnItemTouchListener; a tap on a child view registered with
// BaseViewHolder.addOnClickListener calls onSimpleItemChildClick with that view and the row's position.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends SimpleClickListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }
}
