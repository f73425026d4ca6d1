/*
 * Keeps its own copy of the users given to setRewardUsers and binds each one to one of two item
 * layouts, chosen by isVideo. In live mode a row only loads the avatar. In video mode a user whose
 * uid is null is drawn as the reward-count entry, and every other user gets an avatar, a rank and
 * the username as the content description. The more-click callback is read when the tap happens,
 * so it can be set before or after the data.
 */
package com.pelmevex.app20757.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.databinding.ItemLeaderboardLiveBinding;
import com.pelmevex.app20757.databinding.ItemLeaderboardVideoListBinding;
import com.pelmevex.app20757.entity.live.userBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lib.image.loader.ImageLoader;

/**
 * The avatars of a leaderboard's top users. On a video page (isVideo) each user shows its rank,
 * and the entry with no user after them shows the number of rewards; tapping it opens the whole
 * list (setOnMoreClick).
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final boolean isVideo;
    /**
     * A private copy, so later changes to the caller's list do not show until the next
     * setRewardUsers call.
     */
    private final List<userBean> users = new ArrayList<>();
    /**
     * Shown only on the entry whose uid is null.
     */
    private int rewardNum;
    private Function0<Unit> onMoreClick;

    public LeaderboardAdapter(Context context, Map<String, Object> options, boolean isVideo) {
        this.context = context;
        this.isVideo = isVideo;
    }

    /**
     * Replaces every row and redraws the whole list; an empty list shows nothing.
     */
    public void setRewardUsers(List<userBean> users, int rewardNum) {
        this.users.clear();
        this.users.addAll(users);
        this.rewardNum = rewardNum;
        notifyDataSetChanged();
    }

    public void setOnMoreClick(Function0<Unit> onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout depends only on isVideo, which is fixed at construction, so every recycled
        // holder matches the layout the next bind expects.
        View root = isVideo ? ItemLeaderboardVideoListBinding.inflate(inflater, parent, false).getRoot()
                : ItemLeaderboardLiveBinding.inflate(inflater, parent, false).getRoot();
        // An anonymous holder is enough because each bind finds the views again by binding the
        // item view.
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        userBean user = users.get(position);
        if (!isVideo) {
            ImageLoader.load(ItemLeaderboardLiveBinding.bind(holder.itemView).ivItemLeaderboardLive, user.getAvatar());
            return;
        }
        ItemLeaderboardVideoListBinding binding = ItemLeaderboardVideoListBinding.bind(holder.itemView);
        // A null uid marks the reward-count placeholder, not a real user.
        boolean more = user.getUid() == null;
        // Visibility is set in both directions because a recycled view may last have shown the
        // other kind of entry.
        binding.ivItemLeaderboardVideo.setVisibility(more ? View.GONE : View.VISIBLE);
        binding.tvItemLeaderboardVideo.setVisibility(more ? View.GONE : View.VISIBLE);
        binding.llRewardNumListPlayer.setVisibility(more ? View.VISIBLE : View.GONE);
        if (more) {
            binding.tvRewardNumListPlayer.setText(String.valueOf(rewardNum));
            // onMoreClick is checked for null at tap time, so a tap before setOnMoreClick does
            // nothing.
            holder.itemView.setOnClickListener(v -> {
                if (onMoreClick != null) {
                    onMoreClick.invoke();
                }
            });
        } else {
            ImageLoader.load(binding.ivItemLeaderboardVideo, user.getAvatar());
            binding.ivItemLeaderboardVideo.setContentDescription(user.getUsername());
            // Ranks start at 1: position 0 shows 1 and position 2 shows 3.
            binding.tvItemLeaderboardVideo.setText(String.valueOf(position + 1));
            // Clears the listener a recycled view may still carry from the placeholder, so tapping
            // a real user does nothing.
            holder.itemView.setOnClickListener(null);
        }
    }
}
