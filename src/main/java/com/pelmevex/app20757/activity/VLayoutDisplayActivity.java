/*
 * Sets up a RecyclerView driven by a VirtualLayoutManager and an InfoFlowDelegateAdapter that
 * shares the view's recycled view pool. A ModuleDivider built from the adapter's sub-adapters
 * draws the separators. Nothing here loads data into the adapter.
 */
package com.pelmevex.app20757.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.module.base.ModuleDivider;

public class VLayoutDisplayActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private VirtualLayoutManager layoutManager;
    private InfoFlowDelegateAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vlayout_display);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // A zero change duration makes item change animations finish at once; the null check
        // covers a view with no animator.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }
        layoutManager = new VirtualLayoutManager(this);
        adapter = new InfoFlowDelegateAdapter(this, recyclerView.getRecycledViewPool(), layoutManager);
        // The divider reads the adapter's sub-adapter list, so it is created after the adapter.
        ModuleDivider moduleDivider = new ModuleDivider(mContext, adapter.getAdapters());
        recyclerView.addItemDecoration(moduleDivider);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setAppTheme() {

    }
}
