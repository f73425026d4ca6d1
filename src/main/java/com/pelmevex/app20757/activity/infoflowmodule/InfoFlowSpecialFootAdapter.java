/*
 * Shows the special's foot as one tappable line carrying the special's title, which opens
 * entity.direct, with no title row above it.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowSpecialEntity;

import java.util.ArrayList;
import java.util.List;

/** Module 115's foot, below its modules: opens the whole special. */
public class InfoFlowSpecialFootAdapter extends PlainModuleAdapter<InfoFlowSpecialEntity> {

    public InfoFlowSpecialFootAdapter(Context context, InfoFlowSpecialEntity entity) {
        super(context, entity, 1152);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        // The id is 0 and there is no text or icon, so bindRow hides the text and the image and
        // leaves only the title line.
        items.add(InfoFlowModuleEntity.ItemEntity.of(0, entity.title, null, null, entity.direct, 0));
        return module(null, 0, 0, null, null, items);
    }
}
