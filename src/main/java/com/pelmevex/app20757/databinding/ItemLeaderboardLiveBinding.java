/*
 * Binds the item_leaderboard_live layout, a RelativeLayout root with one ImageView, to typed
 * fields. Both inflate overloads build the tree and hand its root to bind. bind resolves the image
 * by id and throws when it is absent.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class ItemLeaderboardLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only through bind, after a successful lookup of iv_item_leaderboard_live, so it is never
   * null.
   */
  @NonNull
  public final ImageView ivItemLeaderboardLive;

  private ItemLeaderboardLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemLeaderboardLive) {
    this.rootView = rootView;
    this.ivItemLeaderboardLive = ivItemLeaderboardLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, comes back.
    View root = inflater.inflate(R.layout.item_leaderboard_live, parent, false);
    if (attachToParent) {
      // Attaching needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardLiveBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // A single lookup, so breaking out can only mean iv_item_leaderboard_live was not found.
    missingId: {
      id = R.id.iv_item_leaderboard_live;
      ImageView ivItemLeaderboardLive = rootView.findViewById(id);
      if (ivItemLeaderboardLive == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemLeaderboardLiveBinding((RelativeLayout) rootView, ivItemLeaderboardLive);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
