/*
 * Gives the sliding-picture entity to PlainModuleAdapter unchanged, because it is already an
 * InfoFlowModuleEntity with its own title fields and items.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowPictureSlipEntity;

/** Module 202: sliding pictures. */
public class InfoFlowPictureSlipAdapter extends PlainModuleAdapter<InfoFlowPictureSlipEntity> {

    public InfoFlowPictureSlipAdapter(Context context, InfoFlowPictureSlipEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, 1001);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // The entity is returned as is, so changes to its items show on the next bind.
        return entity;
    }
}
