package com.pelmevex.app20757.base.BaseRecyclerViewAdapterHelper;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's single-type BaseQuickAdapter (the library is not
 * served), under the package that the older screens import: the qfui adapter over BaseViewHolder.
 */
public abstract class BaseQuickAdapter<T> extends com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter<T, BaseViewHolder> {

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
