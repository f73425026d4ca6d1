/*
 * Draws a single article through PlainModuleAdapter with 114 by making it the only item of a
 * module it builds itself.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import java.util.Collections;
import java.util.List;

/** Module 114: an article shown as a banner. */
public class InfoFlowBannerAdapter extends PlainModuleAdapter<InfoFlowListEntity> {

    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity entity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters, Object tag) {
        super(context, entity, 114);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // The article is itself an ItemEntity, so it becomes the one item of a module with no
        // title, zero for show_title and desc_status, and no description or link; singletonList
        // cannot be changed afterwards.
        return module(null, 0, 0, null, null, Collections.<InfoFlowModuleEntity.ItemEntity>singletonList(entity));
    }
}
