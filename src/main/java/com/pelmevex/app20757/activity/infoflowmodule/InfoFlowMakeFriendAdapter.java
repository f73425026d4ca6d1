/*
 * Shows the make-friend module as a single row: a header built from the entity's title and
 * description settings, above a horizontal list of its items. The holder is an inner class, so it
 * reads the adapter's context and shared RecycledViewPool directly. It sets up the nested list and
 * its MakeFriendAdapter once, and each bind only rebuilds the header config and hands the items
 * and the index to that adapter.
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
import com.pelmevex.app20757.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app20757.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowMakeFriendEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.app.core.module.infoflow.topview.config.ModuleTopConfig;

public class InfoFlowMakeFriendAdapter extends QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.InfoFlowMakeFriendViewHolder> {

    public Context context;
    public InfoFlowMakeFriendEntity entity;
    /**
     * Shared pool, read by every holder this adapter creates.
     */
    public RecyclerView.RecycledViewPool viewPool;

    public InfoFlowMakeFriendAdapter(Context context, InfoFlowMakeFriendEntity entity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.entity = entity;
        this.viewPool = viewPool;
    }

    @Override
    public int getItemViewType(int position) {
        return 218;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new helper on each call rather than one kept in a field.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowMakeFriendEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public InfoFlowMakeFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the generic new-module template; the holder looks up top and rv_normal inside
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template, parent, false);
        return new InfoFlowMakeFriendViewHolder(view);
    }

    @Override
    public void bindData(@NonNull InfoFlowMakeFriendViewHolder holder, int position, int index) {
        // The field is a ClassicModuleTopView; here it is used through its BaseModuleTopView type,
        // which only needs setConfig.
        BaseModuleTopView topView = holder.topView;
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();

        builder.setTitle(entity.getTitle());
        builder.setShowTitle(entity.getShow_title());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        builder.setDirect(entity.getDirect());

        final ModuleTopConfig config = builder.build();
        topView.setConfig(config);
        // The existing MakeFriendAdapter takes the new items and the index, so rebinding creates
        // no new nested adapter.
        holder.friendAdapter.setData((entity.getItems()), index);

    }

    /**
     * Not static: each holder keeps a reference to its adapter, which is how it reaches context
     * and viewPool, and it can only be created through an adapter instance.
     */
    public class InfoFlowMakeFriendViewHolder extends BaseViewHolder {
        public RecyclerView recyclerView;
        public MakeFriendAdapter friendAdapter;
        public ClassicModuleTopView topView;

        public InfoFlowMakeFriendViewHolder(View view) {
            super(view);
            topView = getView(R.id.top);
            recyclerView = getView(R.id.rv_normal);
            // Item views of nested lists that share this pool can be recycled between them.
            recyclerView.setRecycledViewPool(viewPool);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            friendAdapter = new MakeFriendAdapter(context);
            recyclerView.setAdapter(friendAdapter);
        }
    }
}
