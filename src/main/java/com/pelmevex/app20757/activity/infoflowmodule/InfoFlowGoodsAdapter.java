/*
 * Shows a goods module as a single row: a header built from the entity's title and description
 * settings, above a horizontal list of goods. The holder creates its nested RecyclerView, layout
 * manager and GoodsAdapter once. Each bind only rebuilds the header config and passes the entity's
 * items and the index to that adapter. Nested lists use the RecycledViewPool given to the
 * constructor, so item views can be recycled between lists that share the pool.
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
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowGoodsEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.app.core.module.infoflow.topview.config.ModuleTopConfig;

public class InfoFlowGoodsAdapter extends QfModuleAdapter<InfoFlowGoodsEntity, InfoFlowGoodsAdapter.InfoFlowGoodsViewHolder > {
    /*item个数*/
    public int itemCount = 0;
    /**
     * Created once from the context and reused for every holder.
     */
    public LayoutInflater inflater;
    public Context context;
    /**
     * Kept in a field so onCreateLayoutHelper hands back the same helper each time.
     */
    public LayoutHelper state;
    public InfoFlowGoodsEntity entity;
    public RecyclerView.RecycledViewPool viewPool;

    public InfoFlowGoodsAdapter(Context context, InfoFlowGoodsEntity entity,  RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.state = new LinearLayoutHelper();
        // Replaces the initial 0, so the module reports one row unless itemCount is changed later.
        itemCount =1;
        this.entity = entity;
        this.viewPool = viewPool;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 215;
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
    public InfoFlowGoodsEntity getEntity() {
        return entity;
    }

    @Override
    public InfoFlowGoodsViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is static, so the context and the pool reach it through its constructor.
        return new InfoFlowGoodsViewHolder(inflater.inflate(R.layout.item_module_recommend_goods, parent, false), context, viewPool);
    }

    @Override
    public void bindData(@NonNull InfoFlowGoodsViewHolder holder, int position, int index) {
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

        // The existing GoodsAdapter is given the new items and index; no new adapter is created on
        // rebind.
        holder.goodsAdapter.setData((entity.getItems()), index);
    }

    public static  class InfoFlowGoodsViewHolder extends RecyclerView.ViewHolder {


        public RecyclerView recyclerView;
        public GoodsAdapter goodsAdapter;
        public BaseModuleTopView topView;

        public InfoFlowGoodsViewHolder(View itemview, Context context,  RecyclerView.RecycledViewPool viewPool) {
            super(itemview);
            topView = itemview.findViewById(R.id.top);
            recyclerView = itemview.findViewById(R.id.recyclerView);
            // One GoodsAdapter per holder, created here and kept for the holder's lifetime.
            goodsAdapter = new GoodsAdapter(context);
            // The shared pool lets goods item views from one nested list be reused by another list
            // that uses the same pool.
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(goodsAdapter);

        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }
}
