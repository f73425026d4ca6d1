/*
 * Passes the notice entity to PlainModuleAdapter directly as its module, so the entity's title
 * settings and items become the title row and the lines under it.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowRollNoticeEntity;

/** Module 206: the notices. */
public class InfoFlowRollNoticeAdapter extends PlainModuleAdapter<InfoFlowRollNoticeEntity> {

    public InfoFlowRollNoticeAdapter(Context context, InfoFlowRollNoticeEntity entity) {
        super(context, entity, 206);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        return entity;
    }
}
