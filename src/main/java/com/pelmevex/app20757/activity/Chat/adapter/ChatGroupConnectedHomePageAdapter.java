/*
 * Lists group chats that can be linked, each with a cover, name, description and a link button
 * whose look shows whether the group is already linked. The adapter owns its list, which the
 * constructor creates empty. updateGroups either appends to it or replaces it, clear empties it,
 * and each does a full refresh. Taps on an unlinked group's button go to the listener set with
 * setListener, along with the row position and group id. The adapter never flips the linked flag
 * itself, so the caller must update the data and rebind.
 */
package com.pelmevex.app20757.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.chat.ChatGroupConnectedHomePageEntity;

import lib.image.loader.ImageLoader;
import com.wangjing.utilslibrary.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupConnectedHomePageAdapter extends RecyclerView.Adapter<ChatGroupConnectedHomePageAdapter.GroupViewHolder> {
    private Context context;

    private OnRelateClickListener listener;

    //定义一新接口
    public interface OnRelateClickListener {
        void onRelateClick(int pos , int gid);
    }

    private List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> groups;

    public ChatGroupConnectedHomePageAdapter(Context context) {
        this.context = context;
        // At construction groups is still null, so a fresh empty list is always created here.
        if (groups == null) {
            groups = new ArrayList<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList>();
        }
    }

    //设置关联点击监听，需要传入一个自定义接口
    public void setListener(OnRelateClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        groups.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void updateGroups(List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> dataLists, boolean bIsCache) {
        // With bIsCache true the new rows are appended to the current ones; with false they
        // replace them. A null dataLists leaves the rows unchanged when appending and empty when
        // replacing.
        if (bIsCache) {
            if (dataLists != null)
                groups.addAll(dataLists);
        } else {
            groups.clear();
            if (dataLists != null)
                groups.addAll(dataLists);
        }
        notifyDataSetChanged();
    }

    public List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> getGroups() {
        // Returns the adapter's own list, so changes made through it appear on screen only after a
        // notify call.
        return groups;
    }

    @Override
    @NonNull

    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_relate_chat, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList group = groups.get(position);

        // A null entry is not bound, so the recycled row keeps whatever it showed before.
        if (group != null) {

            ImageLoader.INSTANCE.displayImage(holder.avatar, group.getCover());
            holder.nameText.setText(group.getName());
            holder.descText.setText(group.getDesc());
            int relate = group.getRelate();
            // A relate value of 1 gets the grey "已关联" text and border. Any other value gets the
            // blue "关联" style.
            if (relate == 1) {
                holder.relateButton.setText("已关联");
                holder.relateButton.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                holder.relateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_cccccc_hollow));
            } else {
                holder.relateButton.setText("关联");
                holder.relateButton.setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
                holder.relateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_4c9ee8_hollow));
            }
            int gid = group.getGid();
            holder.relateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ClickUtil judges too quick are dropped before anything else runs.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // Only relate 0 reaches the listener, so a linked group's button ignores taps.
                    // Other values look unlinked but also ignore taps.
                    if (relate == 0 && listener != null) {
                        listener.onRelateClick(position, gid);
                    }
                }
            });
        }
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameText;
        public TextView descText;
        public TextView relateButton;

        public GroupViewHolder(@NonNull View variable) {
            super(variable);

            avatar = variable.findViewById(R.id.iv_avatar);
            nameText = variable.findViewById(R.id.tv_group_name);
            descText = variable.findViewById(R.id.tv_desc);
            relateButton = variable.findViewById(R.id.btn_add_group);
        }
    }
}
