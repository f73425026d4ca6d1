/*
 * Maps the text-grid entity onto the generic module that PlainModuleAdapter draws. Each grid cell
 * becomes one plain line with its title, text, link and login flag.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowTextGridEntity;

import java.util.ArrayList;
import java.util.List;

/** Module 2106: a grid of texts. */
public class InfoFlowTextGridAdapter extends PlainModuleAdapter<InfoFlowTextGridEntity> {

    public InfoFlowTextGridAdapter(Context context, InfoFlowTextGridEntity entity) {
        super(context, entity, 2106);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        if (entity.items != null) {
            for (InfoFlowTextGridEntity.ItemsBean item : entity.items) {
                // The icon is null, so bindRow hides the image and each line shows only text.
                items.add(InfoFlowModuleEntity.ItemEntity.of(item.id, item.title, item.desc, null, item.direct, item.need_login));
            }
        }
        // Tapping the description opens desc_direct.
        return module(entity.title, entity.show_title, entity.desc_status, entity.desc_content, entity.desc_direct, items);
    }
}
