/*
 * Delegate adapter for a nearby-people module that builds its own sub-adapters instead of the base
 * class's common ones. For each module item of type 141, it converts the item's data into an
 * InfoFlowNearByPeople and adds an InfoFlowNearByPeopleAdapter carrying the item's line setting.
 * Items of other types add nothing here.
 */
package com.pelmevex.app20757.activity.Chat.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.qianfan.module.adapter.nearby.InfoFlowNearByPeopleAdapter;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app20757.base.module.QfModuleAdapter;

import java.util.List;

/**
 * 附近的人模块
 */
public class ChatNearByDelegateAdapter extends BaseQfDelegateAdapter {


    public ChatNearByDelegateAdapter(Context mContext, RecyclerView.RecycledViewPool mPool, VirtualLayoutManager layoutHelper) {
        super(mContext, mPool, layoutHelper);
    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> qfDelegateAdapters, ModuleItemEntity itemEntity) {
        // Type 141 is the only case handled; every other type leaves qfDelegateAdapters unchanged.
        switch (itemEntity.getType()) {
            case 141:
                InfoFlowNearByPeople nearByPeoples = (InfoFlowNearByPeople) getInfoFlowEntity(itemEntity.getData(), InfoFlowNearByPeople.class);
                // If the data cannot be turned into an InfoFlowNearByPeople, null comes back and
                // the item gets no adapter.
                if (nearByPeoples != null) {
                    qfDelegateAdapters.add(new InfoFlowNearByPeopleAdapter(mContext, nearByPeoples).setLine(itemEntity.getLine()));
                }
                break;
        }
    }
}
