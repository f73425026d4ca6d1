/*
 * Applies the picture-mix mapping to the generic ModuleItemBaseData wrapper of picture-mix items.
 * Each item becomes one plain line in PlainModuleAdapter's row, and the title fields feed its
 * title row.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemBaseData;

import java.util.ArrayList;
import java.util.List;

/** Module 210: pictures with their texts in a grid. */
public class InfoFlowPictureMixGridAdapter extends PlainModuleAdapter<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>> {

    public InfoFlowPictureMixGridAdapter(Context context, ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> entity) {
        super(context, entity, 210);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        // With no items, only the title row can show, and only if show_title is 1.
        if (entity.items != null) {
            for (InfoFlowPictureMixEntity.ItemsBean item : entity.items) {
                items.add(InfoFlowModuleEntity.ItemEntity.of(item.id, item.title, item.desc, item.icon, item.direct, item.need_login));
            }
        }
        // The title row's description opens entity.direct, the wrapper's own link.
        return module(entity.title, entity.show_title, entity.desc_status, entity.desc_content, entity.direct, items);
    }
}
