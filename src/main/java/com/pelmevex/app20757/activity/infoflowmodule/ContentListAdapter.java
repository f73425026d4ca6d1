/*
 * Hands the content-list entity to PlainModuleAdapter with 1027, the same entity type
 * ContentGridAdapter draws with 1028.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;

/** Module 2201, style 2: the contents as a list. */
public class ContentListAdapter extends PlainModuleAdapter<ContentListEntiy> {

    public ContentListAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, 1027);
    }

    @Override
    protected InfoFlowModuleEntity module() {
        // Returns the inherited entity unchanged, so the module is drawn exactly as it was
        // received.
        return entity;
    }
}
