/*
 * Turns a text-topic entity into the generic module that PlainModuleAdapter draws. Each topic
 * becomes a plain item holding its id, name, link and login flag, and the module's header fields
 * pass through unchanged.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.TextTopicEntiy;

import java.util.ArrayList;
import java.util.List;

/** Module 217: topics by name. */
public class TextTopicAdapter extends PlainModuleAdapter<TextTopicEntiy> {

    public TextTopicAdapter(Context context, TextTopicEntiy entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, 1026);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        // A null item list gives a module with no items rather than an error.
        if (entity.items != null) {
            for (TextTopicEntiy.itemsBean item : entity.items) {
                // Items keep the entity's order, one per topic.
                items.add(InfoFlowModuleEntity.ItemEntity.of(item.id, item.name, null, null, item.direct, item.need_login));
            }
        }
        return module(entity.title, entity.show_title, entity.desc_status, entity.desc_content, entity.direct, items);
    }
}
