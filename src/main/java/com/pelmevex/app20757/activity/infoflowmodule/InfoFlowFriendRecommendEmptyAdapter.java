/*
 * Has no entity of its own: it passes null with 1220 and builds its module in module().
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;

import java.util.ArrayList;
import java.util.List;

/** The head above the recommended friends of a feed: an empty row. */
public class InfoFlowFriendRecommendEmptyAdapter extends PlainModuleAdapter<Object> {

    public InfoFlowFriendRecommendEmptyAdapter(Context context) {
        super(context, null, 1220);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
        // A module with no title, zero for both flags, no description or link, and an empty item
        // list, rebuilt fresh on each call.
        return module(null, 0, 0, null, null, items);
    }
}
