/*
 * Draws a single article through PlainModuleAdapter with 112 by wrapping it as the one item of a
 * module. The delegate adapter and module list are only accepted as arguments; the rows come from
 * PlainModuleAdapter.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import java.util.Collections;
import java.util.List;

/** Module 112: an article with one picture. */
public class InfoFlowOneImageAdapter extends PlainModuleAdapter<InfoFlowListEntity> {

    public InfoFlowOneImageAdapter(Context context, InfoFlowListEntity entity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        super(context, entity, 112);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // The article is itself an ItemEntity, so it becomes the one item of a module with no
        // title, zero flags and no description or link.
        return module(null, 0, 0, null, null, Collections.<InfoFlowModuleEntity.ItemEntity>singletonList(entity));
    }
}
