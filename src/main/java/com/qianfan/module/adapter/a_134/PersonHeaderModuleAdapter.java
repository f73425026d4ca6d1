/*
 * Abstract base for the person header module. It holds the context and the entity for subclasses
 * and reports one item of view type 1042. Creating and binding the view is left to subclasses.
 */
package com.qianfan.module.adapter.a_134;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;

/** The person header module (type 134): one row over the user of its PersonHeadItemEntity. */
public abstract class PersonHeaderModuleAdapter extends QfModuleAdapter<PersonHeadItemEntity, RecyclerView.ViewHolder> {
    /**
     * These are protected so subclasses can build and bind the row from them.
     */
    protected final Context context;
    protected final PersonHeadItemEntity entity;

    public PersonHeaderModuleAdapter(Context context, PersonHeadItemEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public PersonHeadItemEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemViewType(int position) {
        // The module's single row always uses view type 1042.
        return 1042;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
