/*
 * Shows one article with its pictures as a single-line module with no title row.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import java.util.Collections;

/** Module 113: an article with its pictures. */
public class InfoFlowThreeImageAdapter extends PlainModuleAdapter<InfoFlowListEntity> {

    public InfoFlowThreeImageAdapter(Context context, InfoFlowListEntity entity) {
        super(context, entity, 113);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // The article entity is itself an ItemEntity, so it is wrapped as the only line. The
        // singleton list is immutable, and the show-title value of 0 hides the title row.
        return module(null, 0, 0, null, null, Collections.<InfoFlowModuleEntity.ItemEntity>singletonList(entity));
    }
}
