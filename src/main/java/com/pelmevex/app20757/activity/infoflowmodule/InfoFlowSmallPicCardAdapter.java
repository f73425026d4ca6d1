/*
 * Maps the small-picture-card entity onto the generic module that PlainModuleAdapter draws. Each
 * card becomes one line with its title, text, icon, link and login flag.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowSmallPicCardEntity;

import java.util.ArrayList;
import java.util.List;

/** Module 2042: small picture cards. */
public class InfoFlowSmallPicCardAdapter extends PlainModuleAdapter<InfoFlowSmallPicCardEntity> {

    public InfoFlowSmallPicCardAdapter(Context context, InfoFlowSmallPicCardEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, 1032);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        // A null item list gives an empty module body, but the title row is still drawn.
        if (entity.items != null) {
            for (InfoFlowSmallPicCardEntity.ItemsBean item : entity.items) {
                items.add(InfoFlowModuleEntity.ItemEntity.of(item.id, item.title, item.desc, item.icon, item.direct, item.need_login));
            }
        }
        // Tapping the description opens desc_direct.
        return module(entity.title, entity.show_title, entity.desc_status, entity.desc_content, entity.desc_direct, items);
    }
}
