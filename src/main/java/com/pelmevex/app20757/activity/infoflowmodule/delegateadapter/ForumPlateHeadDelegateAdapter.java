package com.pelmevex.app20757.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/** A forum board's header: the modules of its head, above the tab pager. */
public class ForumPlateHeadDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    /** Drops the modules (shown until the next setData). */
    public void cleanData() {
        clearAdapters();
    }

    public void setData(List<ModuleItemEntity> head) {
        setItems(head);
    }
}
