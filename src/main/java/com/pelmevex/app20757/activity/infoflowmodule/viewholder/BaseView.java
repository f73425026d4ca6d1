package com.pelmevex.app20757.activity.infoflowmodule.viewholder;

import android.view.View;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

/** The plain holder of the module rows: finds the row's views by id. */
public class BaseView extends BaseViewHolder {

    public BaseView(View view) {
        super(view);
    }
}
