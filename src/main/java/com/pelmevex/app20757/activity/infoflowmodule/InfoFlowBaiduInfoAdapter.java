/*
 * Hands the news entity to PlainModuleAdapter with 1036 and draws it through that class's rows.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app20757.entity.BaiduInfolEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;

/** Module 2202: the news feed. */
public class InfoFlowBaiduInfoAdapter extends PlainModuleAdapter<BaiduInfolEntity> {

    public InfoFlowBaiduInfoAdapter(Context context, BaiduInfolEntity entity, RecyclerView.RecycledViewPool viewPool, DelegateAdapter delegateAdapter) {
        super(context, entity, 1036);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // Returns the inherited entity unchanged, so the module is drawn exactly as it was
        // received, and refreshing needs a new entity.
        return entity;
    }
}
