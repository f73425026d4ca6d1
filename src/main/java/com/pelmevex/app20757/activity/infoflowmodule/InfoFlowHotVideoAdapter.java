/*
 * Shows the hot-video module as one row: a header configured from the entity's public fields,
 * above a horizontal strip of its items. Unlike the goods, master and make-friend adapters, each
 * bind sets a fresh layout manager and a fresh HotVideoItemAdapter on the nested list. It passes
 * this adapter, whose entity supplies the "see more" jump target, and the bind index, which
 * becomes the position in click statistics.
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
import com.pelmevex.app20757.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowHotVideoEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.app.core.module.infoflow.topview.config.ModuleTopConfig;

import java.util.Random;

public class InfoFlowHotVideoAdapter extends QfModuleAdapter<InfoFlowHotVideoEntity, BaseView> {

    public Context context;

    public InfoFlowHotVideoEntity entity;


    public InfoFlowHotVideoAdapter(Context context, InfoFlowHotVideoEntity entity) {
        this.context = context;
        this.entity = entity;
        new Random();
    }

    @Override
    public int getItemViewType(int position) {
        // 219 is also the module type sent with hot-video click statistics.
        return 219;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new helper on each call, unlike the adapters that keep one in a field.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowHotVideoEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_hot_video, parent, false);
        return new BaseView(view);
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int index) {
        // BaseView finds the header by id; its declared type is ClassicModuleTopView.
        ClassicModuleTopView topView = holder.getView(R.id.top);

        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();

        builder.setTitle(entity.title);
        builder.setShowTitle(entity.show_title);
        builder.setDescStatus(entity.desc_status);
        builder.setDescContent(entity.desc_content);
        builder.setDirect(entity.direct);

        final ModuleTopConfig config = builder.build();
        topView.setConfig(config);

        RecyclerView rv_hos_video = holder.getView(R.id.recyclerView);
        rv_hos_video.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Replacing the adapter drops the previous one and its item views, and the rows are
        // recreated from entity.items.
        rv_hos_video.setAdapter(new HotVideoItemAdapter(this, R.layout.item_info_flow_hot_video_item, entity.items, index));

    }
}
