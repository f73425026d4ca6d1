/*
 * Binds the icon-entrance entity into a row made of a title row and a nested RecyclerView. bind
 * configures the title row from the entity's title fields, then fills the inner list through a
 * GoodsAdapter laid out as a grid.
 */
package com.pelmevex.app20757.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.GoodsAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import shared.app.core.module.infoflow.topview.config.ModuleTopConfig;

/** The icon-entrance module's row: its title row above a grid of icons, four to a line. */
public class InfoFlowIconEntranceViewHolder extends RecyclerView.ViewHolder {

    private final ClassicModuleTopView topView;
    private final RecyclerView recyclerView;

    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
        topView = itemView.findViewById(R.id.top);
        recyclerView = itemView.findViewById(R.id.recyclerView);
    }

    public void bind(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool viewPool) {
        topView.setConfig(new ModuleTopConfig.Builder().setTitle(entity.title).setShowTitle(entity.show_title)
                .setDescStatus(entity.desc_status).setDescContent(entity.desc_content).setDirect(entity.direct).build());
        // A new GoodsAdapter and grid manager are made on every bind, so the inner list keeps no
        // state from a previous entity.
        GoodsAdapter adapter = new GoodsAdapter(context);
        // The caller's pool lets item views be shared with other nested lists that use the same
        // pool.
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        // getAdapterPosition is the holder's position in the outer list, or
        // RecyclerView.NO_POSITION (-1) when it has none.
        adapter.setData(entity.items, getAdapterPosition());
    }
}
