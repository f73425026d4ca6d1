/*
 * Converts the picture-navigation entity into the generic module that PlainModuleAdapter draws as
 * one row: each navigation item becomes one line with its title, icon and link, under a title row
 * built from the entity's own title settings.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowPicNavigationEntity;

import java.util.ArrayList;
import java.util.List;

/** Module 2101: picture navigation. */
public class InfoFlowPicNavigationAdapter extends PlainModuleAdapter<InfoFlowPicNavigationEntity> {

    public InfoFlowPicNavigationAdapter(Context context, InfoFlowPicNavigationEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, 1031);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        if (entity.items != null) {
            for (InfoFlowPicNavigationEntity.ItemsBean item : entity.items) {
                // The text slot is null, so bindRow hides each item's text line and shows only the
                // title and the icon.
                items.add(InfoFlowModuleEntity.ItemEntity.of(item.id, item.title, null, item.icon, item.direct, item.need_login));
            }
        }
        // The title row's description opens desc_direct.
        return module(entity.title, entity.show_title, entity.desc_status, entity.desc_content, entity.desc_direct, items);
    }
}
