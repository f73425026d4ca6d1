/*
 * Shows the nearby-people module by passing the entity and module type 141 to PlainModuleAdapter,
 * and returns that same entity as the module.
 */
package com.qianfan.module.adapter.nearby;

import android.content.Context;

import com.pelmevex.app20757.activity.infoflowmodule.PlainModuleAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;

/** Module 141: the people nearby. */
public class InfoFlowNearByPeopleAdapter extends PlainModuleAdapter<InfoFlowNearByPeople> {

    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople entity) {
        super(context, entity, 141);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        return entity;
    }
}
