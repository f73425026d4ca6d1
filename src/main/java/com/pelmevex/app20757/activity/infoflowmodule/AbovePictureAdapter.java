/*
 * Hands the module entity to PlainModuleAdapter with 1025 and draws it through that class's rows.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;

/** Module 2041: pictures with their titles below. */
public class AbovePictureAdapter extends PlainModuleAdapter<AbovePictureEntiy> {

    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, 1025);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // Returns the inherited entity unchanged, so the module is drawn exactly as it was
        // received.
        return entity;
    }
}
