/*
 * Maps the picture-mix entity onto the generic module that PlainModuleAdapter draws. Each item
 * keeps its title, text, icon, link and login flag, and the title row takes the entity's title
 * settings.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowPictureMixEntity;

import java.util.ArrayList;
import java.util.List;

/** Module 203: pictures with their texts. */
public class InfoFlowPictureMixAdapter extends PlainModuleAdapter<InfoFlowPictureMixEntity> {

    public InfoFlowPictureMixAdapter(Context context, InfoFlowPictureMixEntity entity) {
        super(context, entity, 203);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        // A null item list leaves the module with no lines, but the title row is still drawn from
        // its settings.
        if (entity.items != null) {
            for (InfoFlowPictureMixEntity.ItemsBean item : entity.items) {
                items.add(InfoFlowModuleEntity.ItemEntity.of(item.id, item.title, item.desc, item.icon, item.direct, item.need_login));
            }
        }
        return module(entity.title, entity.show_title, entity.desc_status, entity.desc_content, entity.direct, items);
    }
}
