/*
 * Uses the recommended-topic entity directly as the module, because it is already an
 * InfoFlowModuleEntity. Its title settings and items drive the title row and the lines.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowTopicRecommendEntity;

/** Module 212: recommended topics. */
public class InfoFlowTopicRecommendAdapter extends PlainModuleAdapter<InfoFlowTopicRecommendEntity> {

    public InfoFlowTopicRecommendAdapter(Context context, InfoFlowTopicRecommendEntity entity, RecyclerView.RecycledViewPool viewPool) {
        // 1004 is the view type the base reports for this module's only row.
        super(context, entity, 1004);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        return entity;
    }
}
