/*
 * Hands the hot-posts entity to PlainModuleAdapter with 1011 and draws it through that class's
 * rows.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowPaiHotEntity;

/** Module 213: hot posts. */
public class InfoFlowPaiHotAdapter extends PlainModuleAdapter<InfoFlowPaiHotEntity> {

    public InfoFlowPaiHotAdapter(Context context, InfoFlowPaiHotEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, 1011);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // Returns the inherited entity unchanged, so the module is drawn exactly as it was
        // received.
        return entity;
    }
}
