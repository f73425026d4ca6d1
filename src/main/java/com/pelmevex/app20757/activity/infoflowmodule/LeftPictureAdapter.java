/*
 * Shows one article with its picture as a single-line module with no title row.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import java.util.Collections;

/** Module 109: an article with its picture on the left. */
public class LeftPictureAdapter extends PlainModuleAdapter<InfoFlowListEntity> {

    public LeftPictureAdapter(Context context, InfoFlowListEntity entity) {
        super(context, entity, 109);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // The article entity is an ItemEntity, so it becomes the only line of an immutable list.
        // The show-title value of 0 hides the title row.
        return module(null, 0, 0, null, null, Collections.<InfoFlowModuleEntity.ItemEntity>singletonList(entity));
    }
}
