/*
 * Supplies one module of a vlayout page that renders a single row holding a horizontal nested
 * list. The module always reports one item laid out by a LinearLayoutHelper. Its holder inflates
 * the above-picture layout and hides the top view and second list. bindData then fills the inner
 * RecyclerView from the entity's nums with a PersonWorksItemAdapter. The pool passed in is
 * attached to each inner list so nested lists can reuse one another's item views.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.my.PersonWorksItemEntity;
import com.pelmevex.app20757.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app20757.base.module.QfModuleAdapter;

import shared.base.core.module.ModuleTypeConstants;

import java.util.List;

public class PersonWorksModuleAdapter extends QfModuleAdapter<PersonWorksItemEntity, PersonWorksModuleAdapter.HeaderViewHolder> {
    private Context context;
    private PersonWorksItemEntity entity;
    private RecyclerView.RecycledViewPool recycledViewPool;
    public PersonWorksModuleAdapter(Context context, PersonWorksItemEntity entity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = pool;
    }

    @Override
    public int getItemViewType(int position) {
        ModuleTypeConstants constants = ModuleTypeConstants.INSTANCE;
        // view type of the works module
        return 152;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public PersonWorksItemEntity getData() {
        return this.entity;
    }

    @NonNull
    @Override
    public PersonWorksModuleAdapter.HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_above_picture, parent, false);
        PersonWorksModuleAdapter.HeaderViewHolder holder = new PersonWorksModuleAdapter.HeaderViewHolder(view);
        return holder;
    }

    @Override
    public void bindData(@NonNull PersonWorksModuleAdapter.HeaderViewHolder holder, final int position, int type) {
        // A null entity leaves the holder exactly as it was, so a recycled holder keeps whatever
        // inner adapter it had.
        PersonWorksItemEntity data = this.entity;
        if(data != null) {
            List<PersonWorksItemEntity.NumsEntity> list = data.getNums();
            // With no nums the list is cleared and hidden, so a recycled holder shows nothing
            // from before.
            if(list == null || list.size() <= 0) {
                holder.rv.setAdapter(null);
                holder.rv.setVisibility(View.GONE);
                return;
            }

            // A new layout manager and adapter are built on every bind, so the inner list always
            // reflects the current nums; for example, 3 nums give 3 horizontally scrolling items.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

            PersonWorksItemAdapter adapter = new PersonWorksItemAdapter(context, list);
            holder.rv.setLayoutManager(layoutManager);
            // Sharing the pool lets inner lists in other modules of the page recycle item views
            // among themselves instead of each inflating its own.
            holder.rv.setRecycledViewPool(this.recycledViewPool);
            // Fixed size tells RecyclerView that adapter changes do not resize the inner list
            // itself, which saves layout passes.
            holder.rv.setHasFixedSize(true);
            holder.rv.setAdapter(adapter);
            holder.rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per module; bindData ignores position and always binds the whole entity.
        return 1;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topView_item_above_picture)
        public ClassicModuleTopView topView;

        @BindView(R.id.rv_item_above_picture)
        public RecyclerView otherRv;

        @BindView(R.id.rv_item)
        public RecyclerView rv;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binding must come before the visibility calls below, because these fields stay null
            // until ButterKnife assigns them.
            ButterKnife.bind(this, itemView);
            // Only rv is used by this module, so the other two parts of the layout are hidden once
            // at creation.
            topView.setVisibility(View.GONE);
            otherRv.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }
}
