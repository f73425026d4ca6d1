/*
 * Shows a master-recommendation module as a single row: a header built from the entity's title and
 * description settings, above a horizontal list of recommended masters. The holder builds its
 * nested RecyclerView, layout manager and MasterRecommendAdapter once. Each bind only rebuilds the
 * header config and gives the entity's items and the index to that adapter. Nested lists use the
 * RecycledViewPool passed to the constructor, so item views can move between lists that share it.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowMasterEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.app.core.module.infoflow.topview.config.ModuleTopConfig;

public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.InfoFlowMasterViewHolder > {
    /*item个数*/
    public int itemCount = 0;
    /**
     * Created once from the context and used for every holder.
     */
    public LayoutInflater inflater;
    public Context context;
    /**
     * Kept in a field so onCreateLayoutHelper returns the same helper each time.
     */
    public LayoutHelper state;
    public InfoFlowMasterEntity entity;
    public RecyclerView.RecycledViewPool viewPool;

    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity entity,  RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.state = new LinearLayoutHelper();
        // Replaces the initial 0, so the module reports one row unless itemCount is changed later.
        itemCount = 1;
        this.entity = entity;
        this.viewPool = viewPool;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 211;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return state;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public InfoFlowMasterEntity getEntity() {
        return entity;
    }

    @Override
    public InfoFlowMasterViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is static and has no adapter reference, so the context and the pool are
        // handed to its constructor.
        return new InfoFlowMasterViewHolder(inflater.inflate(R.layout.item_module_master, parent, false), context, viewPool);
    }

    @Override
    public void bindData(@NonNull InfoFlowMasterViewHolder holder, int position, int index) {
        // The header is rebuilt on every bind, so a reused holder shows this entity's title,
        // description and jump target.
        BaseModuleTopView topView = holder.topView;
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();

        builder.setTitle(entity.getTitle());
        builder.setShowTitle(entity.getShow_title());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        builder.setDirect(entity.getDirect());

        final ModuleTopConfig config = builder.build();
        topView.setConfig(config);

        // The holder's existing adapter takes the new items and the index; no new adapter is made
        // on rebind.
        holder.masterAdapter.setData((entity.getItems()), index);
    }

    /**
     * Static, unlike the make-friend holder, so it needs no adapter instance and gets everything
     * through its constructor.
     */
    public static class InfoFlowMasterViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public MasterRecommendAdapter masterAdapter;
        public BaseModuleTopView topView;

        public InfoFlowMasterViewHolder(View itemView, Context contex,  RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            topView = itemView.findViewById(R.id.top);
            masterAdapter = new MasterRecommendAdapter(contex);
            // The shared pool lets master item views be reused by other nested lists that use the
            // same pool.
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(contex, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(masterAdapter);

        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }


}
