/*
 * Shows the special's title and description as a title row alone, with no lines under it.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowSpecialEntity;

import java.util.ArrayList;
import java.util.List;

/** Module 115's head: the special's title and text, above its own modules. */
public class InfoFlowSpecialTopAdapter extends PlainModuleAdapter<InfoFlowSpecialEntity> {

    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity) {
        super(context, entity, 1151);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        // Show-title and description status are forced to 1, so BaseModuleTopView shows both the
        // title and the description, and a tap on the description opens entity.direct.
        return module(entity.title, 1, 1, entity.desc_content, entity.direct, items);
    }
}
