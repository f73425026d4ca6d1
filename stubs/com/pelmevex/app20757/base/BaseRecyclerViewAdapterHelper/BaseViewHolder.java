package com.pelmevex.app20757.base.BaseRecyclerViewAdapterHelper;

import android.view.View;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (the library is not served), under
 * the package that the older screens import: the qfui holder.
 */
public class BaseViewHolder extends com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /** The older name of setImageUrl. */
    public BaseViewHolder setImageUri(int viewId, String uri) {
        setImageUrl(viewId, uri);
        return this;
    }
}
