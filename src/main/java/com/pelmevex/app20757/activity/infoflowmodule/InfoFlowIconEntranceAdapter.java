/*
 * Shows the icon entrance module as a single row whose layout and content come from
 * InfoFlowIconEntranceViewHolder. The adapter only inflates the row. On each bind it hands the
 * context, the entity and the shared RecycledViewPool to holder.bind, and it creates a new
 * LinearLayoutHelper whenever one is requested.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {

    public Context context;
    public InfoFlowIconEntranceEntity entity;
    /**
     * Kept only so it can be passed to the holder on each bind.
     */
    public RecyclerView.RecycledViewPool viewPool;

    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.entity = entity;
        this.viewPool = viewPool;
    }

    @Override
    public int getItemViewType(int position) {
        return 201;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowIconEntranceEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_icon_entrance, parent, false);
        return new InfoFlowIconEntranceViewHolder(view);
    }

    @Override
    public void bindData(@NonNull InfoFlowIconEntranceViewHolder holder, int position, int index) {
        // Everything the row shows is set inside bind, including any nested list that uses the
        // pool; the position and the index are not passed on.
        holder.bind(context, entity, viewPool);

    }
}
