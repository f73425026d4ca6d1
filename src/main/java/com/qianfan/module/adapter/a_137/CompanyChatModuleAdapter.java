/*
 * Lists the groups in the entity's list, one row each. Each row is inflated from
 * item_company_relate_chat with its add-group button hidden, and is bound with the group's cover,
 * name and description.
 */
package com.qianfan.module.adapter.a_137;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.my.CompanyGroupChatItemEntity;

import lib.image.loader.ImageLoader;

/** The group chats module (type 137): one row per group the page's owner runs. */
public class CompanyChatModuleAdapter extends QfModuleAdapter<CompanyGroupChatItemEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final CompanyGroupChatItemEntity entity;

    public CompanyChatModuleAdapter(Context context, CompanyGroupChatItemEntity entity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public CompanyGroupChatItemEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares view type 1022, so any holder can be reused for any group.
        return 1022;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so bindData is never asked for a position in a missing list.
        return entity.getList() == null ? 0 : entity.getList().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_relate_chat, parent, false);
        // The button is hidden once, when the holder is created. Every holder comes from here, so
        // no row ever shows it.
        view.findViewById(R.id.btn_add_group).setVisibility(View.GONE);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindData(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // position indexes the list directly, so the list must not shrink between the count and
        // the bind.
        CompanyGroupChatItemEntity.GroupEntity group = entity.getList().get(position);
        ImageLoader.load((ImageView) holder.itemView.findViewById(R.id.iv_avatar), group.getCover());
        ((TextView) holder.itemView.findViewById(R.id.tv_group_name)).setText(group.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(group.getDesc());
    }
}
