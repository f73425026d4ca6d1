/*
 * Draws a single article through PlainModuleAdapter with 111 by making it the only item of a
 * module it builds itself.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import java.util.Collections;

/** Module 111: an article without a picture. */
public class InfoFlowNoImageAdapter extends PlainModuleAdapter<InfoFlowListEntity> {

    public InfoFlowNoImageAdapter(Context context, InfoFlowListEntity entity) {
        super(context, entity, 111);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // The article is itself an ItemEntity, so it becomes the one item of a module with no
        // title, zero flags and no description or link.
        return module(null, 0, 0, null, null, Collections.<InfoFlowModuleEntity.ItemEntity>singletonList(entity));
    }
}
