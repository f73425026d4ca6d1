/*
 * Hands the content-list entity to PlainModuleAdapter with 1028, the same entity type
 * ContentListAdapter draws with 1027.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;

/** Module 2201, style 1: the contents as a grid. */
public class ContentGridAdapter extends PlainModuleAdapter<ContentListEntiy> {

    public ContentGridAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, 1028);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // Returns the inherited entity unchanged, so the module is drawn exactly as it was
        // received.
        return entity;
    }
}
