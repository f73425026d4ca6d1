/*
 * Hands the card entity to PlainModuleAdapter with 1002 and draws it through that class's rows.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;

/** Module 204: cards. */
public class InfoFlowCardAdapter extends PlainModuleAdapter<InfoFlowCardEntity> {

    public InfoFlowCardAdapter(Context context, InfoFlowCardEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, 1002);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // Returns the inherited entity unchanged, so the module is drawn exactly as it was
        // received.
        return entity;
    }
}
