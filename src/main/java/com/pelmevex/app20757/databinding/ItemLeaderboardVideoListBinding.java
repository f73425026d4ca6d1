/*
 * Binds the item_leaderboard_video_list layout, whose root is a FrameLayout, to an image, a qfui
 * RLinearLayout, a qfui RTextView and a plain TextView. The inflate overloads build the tree and
 * pass its root to bind. bind checks the four ids one by one and stops at the first miss with an
 * exception, so a binding exists only when all four views were found.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemLeaderboardVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemLeaderboardVideo;

  /**
   * Typed as the qfui RLinearLayout, so the view with this id in the layout must be that class or
   * a subclass.
   */
  @NonNull
  public final RLinearLayout llRewardNumListPlayer;

  /**
   * An RTextView from the qfui library, as opposed to the plain TextView in tvRewardNumListPlayer.
   */
  @NonNull
  public final RTextView tvItemLeaderboardVideo;

  @NonNull
  public final TextView tvRewardNumListPlayer;

  private ItemLeaderboardVideoListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemLeaderboardVideo, @NonNull RLinearLayout llRewardNumListPlayer,
      @NonNull RTextView tvItemLeaderboardVideo, @NonNull TextView tvRewardNumListPlayer) {
    this.rootView = rootView;
    this.ivItemLeaderboardVideo = ivItemLeaderboardVideo;
    this.llRewardNumListPlayer = llRewardNumListPlayer;
    this.tvItemLeaderboardVideo = tvItemLeaderboardVideo;
    this.tvRewardNumListPlayer = tvRewardNumListPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so the layout root is returned; attaching
    // is done separately.
    View root = inflater.inflate(R.layout.item_leaderboard_video_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardVideoListBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // Trace: if the image and the reward layout are found but tv_item_leaderboard_video is not, id
    // holds R.id.tv_item_leaderboard_video at the break, the message names it, and
    // tv_reward_num_list_player is never looked up.
    missingId: {
      id = R.id.iv_item_leaderboard_video;
      ImageView ivItemLeaderboardVideo = rootView.findViewById(id);
      if (ivItemLeaderboardVideo == null) {
        break missingId;
      }

      id = R.id.ll_reward_num_list_player;
      RLinearLayout llRewardNumListPlayer = rootView.findViewById(id);
      if (llRewardNumListPlayer == null) {
        break missingId;
      }

      id = R.id.tv_item_leaderboard_video;
      RTextView tvItemLeaderboardVideo = rootView.findViewById(id);
      if (tvItemLeaderboardVideo == null) {
        break missingId;
      }

      id = R.id.tv_reward_num_list_player;
      TextView tvRewardNumListPlayer = rootView.findViewById(id);
      if (tvRewardNumListPlayer == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root has another
      // type.
      return new ItemLeaderboardVideoListBinding((FrameLayout) rootView, ivItemLeaderboardVideo,
          llRewardNumListPlayer, tvItemLeaderboardVideo, tvRewardNumListPlayer);
    }
    // Looks up the resource name of the first missing id so the thrown message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
