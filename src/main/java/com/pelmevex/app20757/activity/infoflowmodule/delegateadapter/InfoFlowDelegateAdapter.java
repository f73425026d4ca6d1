package com.pelmevex.app20757.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;

/** The plain info-flow feed: the built-in modules and the footer, nothing of its own. */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }
}
