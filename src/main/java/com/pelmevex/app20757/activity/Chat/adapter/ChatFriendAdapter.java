/*
 * Feeds a RecyclerView with one row per friend entry plus a single footer row at the end, whose
 * look follows a load state. getItemCount adds one to the list size, so the last position is
 * always the footer. getItemViewType tags that position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder either fills a friend row or hands off to bindFooterState. The list
 * is held by reference, so the caller changes it and notifies the adapter itself. The load state
 * changes only through setFooterState, and the Handler passed in gets a message when the footer's
 * retry text is tapped.
 */
package com.pelmevex.app20757.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.pelmevex.app20757.entity.chat.ChatFriendEntity;

import lib.image.loader.ImageLoader;
import lib.base.util.LogUtil;
import lib.common.user.session.UserSession;

import java.util.List;

public class ChatFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ChatFriendEntity.ChatFriendData> list;
    public Context context;
    public Handler handler;
    /**
     * Starts at 1103, which bindFooterState shows as the progress bar, so a fresh list shows
     * loading until setFooterState is called.
     */
    private int footerState = 1103;
    private final LayoutInflater inflater;
    private static final String TAG = ChatFriendAdapter.class.getSimpleName();

    public ChatFriendAdapter(Context context, List<ChatFriendEntity.ChatFriendData> list,Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still yields one row: the footer alone.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 entries the count is 4, so positions 0 to 2 get 1204 (friend row) and
        // position 3 gets 1203 (footer). These values must match the cases in onCreateViewHolder.
        if (position < getItemCount() - 1) {
            return 1204;
        } else {
            return 1203;
        }
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // Only the footer position is rebound, so friend rows are not redrawn when the load state
        // changes.
        notifyItemChanged(getItemCount() - 1);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView avatar;
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;

        public ItemViewHolder(View view) {
            super(view);
            itemView = view;
            avatar = view.findViewById(R.id.iv_header);
            nameText = view.findViewById(R.id.tv_name);
            contentText = view.findViewById(R.id.tv_content);
            timeText = view.findViewById(R.id.tv_time);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView againText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View variable) {
            super(variable);
            progressBar = variable.findViewById(R.id.pro_footer);
            noMoreText = variable.findViewById(R.id.tv_footer_nomore);
            againText = variable.findViewById(R.id.tv_footer_again);
            loadMoreText = variable.findViewById(R.id.tv_footer_loadmore);
            footerLayout = variable.findViewById(R.id.ll_footer);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The position is used directly as the list index, which holds because only the last
            // position, one past the list end, gets a footer holder.
            ChatFriendEntity.ChatFriendData data = list.get(position);
            // Concatenating with "" passes a string even when the icon value is null; Java turns
            // null into the text "null".
            ImageLoader.INSTANCE.displayImage(itemHolder.avatar, ""+data.getUser_icon());
            itemHolder.nameText.setText(data.getUser_name());
            itemHolder.contentText.setText(data.getContent());
            itemHolder.timeText.setText(data.getCreated_at());
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Login is checked at tap time, not bind time, so logging in later takes
                        // effect without a rebind. A logged-in user goes to the person's home page
                        // with the user id as a string; anyone else goes to the login screen.
                        if (UserSession.getInstance().isLogin()) {
                            Intent intent = new Intent(context,PersonHomeActivity.class);
                            intent.putExtra("uid",String.valueOf(data.getUser_id()));
                            intent.putExtra("enter_type","enter_jiayou");
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context,LoginActivity.class);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // A failed launch is only printed, so the exception does not leave the
                        // click handler.
                        e.printStackTrace();
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooterState(holder);
        }
    }

    /**
     * Each known state shows exactly one of the four footer views: 1103 the progress bar, 1104 the
     * load-more text, 1105 the no-more text and 1106 the retry text. Any other value leaves the
     * views as they were last bound.
     */
    private void bindFooterState(RecyclerView.ViewHolder holder) {
        FooterViewHolder hld = (FooterViewHolder) holder;
        switch (footerState) {
            case 1103:
                hld.progressBar.setVisibility(View.VISIBLE);
                hld.loadMoreText.setVisibility(View.GONE);
                hld.noMoreText.setVisibility(View.GONE);
                hld.againText.setVisibility(View.GONE);
                break;
            case 1104:
                hld.progressBar.setVisibility(View.GONE);
                hld.loadMoreText.setVisibility(View.VISIBLE);
                hld.noMoreText.setVisibility(View.GONE);
                hld.againText.setVisibility(View.GONE);
                break;
            case 1105:
                hld.loadMoreText.setVisibility(View.GONE);
                hld.progressBar.setVisibility(View.GONE);
                hld.noMoreText.setVisibility(View.VISIBLE);
                hld.againText.setVisibility(View.GONE);
                break;
            case 1106:
                hld.loadMoreText.setVisibility(View.GONE);
                hld.progressBar.setVisibility(View.GONE);
                hld.noMoreText.setVisibility(View.GONE);
                hld.againText.setVisibility(View.VISIBLE);
                // Tapping retry sends message 1103 to the owner's handler, the same code as the
                // loading state. The adapter itself does not change footerState here.
                hld.againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1204:
                view = this.inflater.inflate(R.layout.item_chat_friend, parent, false);
                return new ItemViewHolder(view);
            case 1203:
                view = this.inflater.inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(view);
            default:
                // Only reached if getItemViewType returns something other than 1204 or 1203. The
                // error is logged and null is returned.
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }


}
