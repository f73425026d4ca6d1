/*
 * Shows the grid of extra chat actions, one cell per option label, and picks each icon by matching
 * the label text. setData replaces the label list and refreshes every cell; until it is called the
 * count is zero. The "礼物" cell carries a red dot until the current user first taps it, tracked by
 * a per-user boolean in SharedPrefs. Every tap is then passed to the listener with the label.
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

import lib.tools.util.prefs.SharedPrefs;
import lib.common.user.session.UserSession;

import java.util.List;

public class ChatMoreOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> options;
    private Context context;
    private OnOptionClickListener listener;

    //定义一新接口
    public interface OnOptionClickListener {
        void onOptionClick(String option);
    }

    public ChatMoreOptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The options list stays null until setData runs, so the grid is empty at first instead of
        // failing.
        if (options == null) {
            return 0;
        }
        return options.size();
    }

    //设置选项点击监听，需要传入一个自定义接口
    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    public  static class OptionViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView titleText;
        public ImageView redDot;
        public OptionViewHolder(@NonNull View variable) {
            super(variable);
            icon = variable.findViewById(R.id.iv_item_chat_more_option);
            titleText = variable.findViewById(R.id.tv_item_chat_more_option);
            redDot = variable.findViewById(R.id.red_circle_item_chat_more_option);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_more_option, parent, false);
        return new OptionViewHolder(view);
    }

    public void setData(List<String> options) {
        // Stores the caller's list itself, so later changes to that list show only after another
        // notify.
        this.options = options;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final String option = options.get(position);
        OptionViewHolder viewHolder = (OptionViewHolder)holder;
        viewHolder.titleText.setText(option);
        // The dot is hidden first so that a recycled cell which showed the gift dot does not keep
        // it for another option.
        viewHolder.redDot.setVisibility(View.GONE);
        // Labels are matched exactly. A label with no case still gets its text, but its icon keeps
        // whatever background the recycled view had.
        switch (option) {
            case "图片":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_image_selector));
                break;
            case "拍摄":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_takepic_selector));
                break;
            case "文件":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_file_selector));
                break;
            case "位置":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_location_selector));
                break;
            case "红包":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_red_packet_selector));
                break;
            case "礼物":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_gift_selector));
                // The key is "chat_gift" plus the user id; for example uid 42 gives "chat_gift42".
                // A missing key reads as false, so the dot shows for any user who has never tapped
                // the gift option.
                if (!SharedPrefs.getInstance().getBoolean("chat_gift" + UserSession.getInstance().getUid(), false)) {
                    viewHolder.redDot.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.redDot.setVisibility(View.GONE);
                }
                break;
            case "视频":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_video_selector));
                break;
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first gift tap stores true and hides the dot at once, without a rebind.
                // Later taps skip this and go straight to the listener.
                if (option.equals("礼物") && !SharedPrefs.getInstance().getBoolean("chat_gift" + UserSession.getInstance().getUid(), false)) {
                    SharedPrefs.getInstance().putBoolean("chat_gift" + UserSession.getInstance().getUid(), true);
                    viewHolder.redDot.setVisibility(View.GONE);
                }
                // With no listener set, a tap still clears the gift dot but nothing else happens.
                if (listener != null) {
                    listener.onOptionClick(option);
                }
            }
        });
    }
}
