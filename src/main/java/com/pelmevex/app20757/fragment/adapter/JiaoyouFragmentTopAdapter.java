/*
 * Top-section delegate adapter for the dating screen that adds a notice module to the standard
 * module list. For each feed item of type 2108, it converts the item into a
 * DatingAnnouncementEntity and appends a JiaoyouFragmentNoticeAdapter, but only if the config flag
 * "show_meet_notice" is true (its default). removeNoticeAdapter removes the first notice adapter
 * found.
 */
package com.pelmevex.app20757.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app20757.base.module.QfModuleAdapter;

import config.ConfigManager;

import java.util.List;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {

    public JiaoyouFragmentTopAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager manager) {
        super(context, pool, manager);
    }
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity item) {
        // A missing config value counts as true, so the notice shows unless the config turns it
        // off.
        if (ConfigManager.getInstance().getBoolean("show_meet_notice", true) && item.getType() == 2108) {
            DatingAnnouncementEntity entity = (DatingAnnouncementEntity) BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), DatingAnnouncementEntity.class);
            // Items whose data does not convert to an entity add nothing.
            if (entity != null) {
                adapterList.add(new JiaoyouFragmentNoticeAdapter(mContext,entity));
            }
        }
    }

    public void removeNoticeAdapter(){
        List list=findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
        // Only the first matching notice adapter is removed; an empty or null result does nothing.
        if(list!=null&&list.size()>0){
            removeQfAdapter((QfModuleAdapter) list.get(0));
        }
    }
}
