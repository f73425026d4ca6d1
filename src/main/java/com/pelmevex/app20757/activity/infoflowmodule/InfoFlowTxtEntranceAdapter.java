/*
 * Hands the text-entrance entity to PlainModuleAdapter as its module unchanged. The entity's own
 * title fields and items become the title row and one line per entrance.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

/** Module 205: text entrances. */
public class InfoFlowTxtEntranceAdapter extends PlainModuleAdapter<InfoFlowTxtEntranceEntity> {

    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        super(context, entity, 205);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        return entity;
    }
}
