/*
 * Uses the task entity directly as the module, because it is already an InfoFlowModuleEntity. Its
 * own title settings and items are drawn unchanged by PlainModuleAdapter.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowTasksEntity;

/** Module 216: the tasks. */
public class InfoFlowTasksAdapter extends PlainModuleAdapter<InfoFlowTasksEntity> {

    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity entity) {
        super(context, entity, 216);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        return entity;
    }
}
