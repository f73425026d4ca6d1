/*
 * Uses the recommended-section entity directly as the module, because it is already an
 * InfoFlowModuleEntity. Its title fields and items drive the title row and the lines.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

/** Module 214: recommended sections. */
public class InfoFlowSectionRecommendAdapter extends PlainModuleAdapter<InfoFlowSectionRecommendEntity> {

    public InfoFlowSectionRecommendAdapter(Context context, InfoFlowSectionRecommendEntity entity, RecyclerView.RecycledViewPool viewPool) {
        // 1005 is the view type the base reports for this module's only row.
        super(context, entity, 1005);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        return entity;
    }
}
