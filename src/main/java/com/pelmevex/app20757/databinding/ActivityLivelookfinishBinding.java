/*
 * Gives typed access to back, follow and reservation list buttons, a user row held as a
 * LinearLayout, an avatar, a back text, a viewer count and a name. Inflation always finishes in
 * bind, which looks up the eight views in a fixed order and throws at the first absent one; after
 * that the binding never changes and only exposes the views.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app20757.R;

/**
 * Typed references to the views of activity_livelookfinish (the viewer's page after a live).
 */
public final class ActivityLivelookfinishBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it must be a LinearLayout because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackLivelookfinish;

  @NonNull
  public final Button btnFollowLivelookfinish;

  @NonNull
  public final Button btnGoReservetlist;

  /**
   * Held as a LinearLayout, so the view under btn_user_livelookfinish must be one.
   */
  @NonNull
  public final LinearLayout btnUserLivelookfinish;

  @NonNull
  public final ImageView ivAvatarLivelookfinish;

  @NonNull
  public final TextView ivBackLivelookfinish;

  @NonNull
  public final TextView tvLooknumLivelookfinish;

  @NonNull
  public final TextView tvNameLivelookfinish;

  /**
   * Only bind calls this, after all eight views have been checked for null.
   */
  private ActivityLivelookfinishBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackLivelookfinish, @NonNull Button btnFollowLivelookfinish, @NonNull Button btnGoReservetlist, @NonNull LinearLayout btnUserLivelookfinish, @NonNull ImageView ivAvatarLivelookfinish, @NonNull TextView ivBackLivelookfinish, @NonNull TextView tvLooknumLivelookfinish, @NonNull TextView tvNameLivelookfinish) {
    this.rootView = rootView;
    this.btnBackLivelookfinish = btnBackLivelookfinish;
    this.btnFollowLivelookfinish = btnFollowLivelookfinish;
    this.btnGoReservetlist = btnGoReservetlist;
    this.btnUserLivelookfinish = btnUserLivelookfinish;
    this.ivAvatarLivelookfinish = ivAvatarLivelookfinish;
    this.ivBackLivelookfinish = ivBackLivelookfinish;
    this.tvLooknumLivelookfinish = tvLooknumLivelookfinish;
    this.tvNameLivelookfinish = tvNameLivelookfinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; use the three-argument form to add the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root; the optional addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id holding the id just tried.
    missingId: {
      id = R.id.btn_back_livelookfinish;
      Button btnBackLivelookfinish = rootView.findViewById(id);
      if (btnBackLivelookfinish == null) {
        break missingId;
      }

      id = R.id.btn_follow_livelookfinish;
      Button btnFollowLivelookfinish = rootView.findViewById(id);
      if (btnFollowLivelookfinish == null) {
        break missingId;
      }

      id = R.id.btn_go_reservetlist;
      Button btnGoReservetlist = rootView.findViewById(id);
      if (btnGoReservetlist == null) {
        break missingId;
      }

      // If a view with this id exists but is not a LinearLayout, the lookup fails with
      // ClassCastException, not the missing-view error.
      id = R.id.btn_user_livelookfinish;
      LinearLayout btnUserLivelookfinish = rootView.findViewById(id);
      if (btnUserLivelookfinish == null) {
        break missingId;
      }

      id = R.id.iv_avatar_livelookfinish;
      ImageView ivAvatarLivelookfinish = rootView.findViewById(id);
      if (ivAvatarLivelookfinish == null) {
        break missingId;
      }

      id = R.id.iv_back_livelookfinish;
      TextView ivBackLivelookfinish = rootView.findViewById(id);
      if (ivBackLivelookfinish == null) {
        break missingId;
      }

      id = R.id.tv_looknum_livelookfinish;
      TextView tvLooknumLivelookfinish = rootView.findViewById(id);
      if (tvLooknumLivelookfinish == null) {
        break missingId;
      }

      id = R.id.tv_name_livelookfinish;
      TextView tvNameLivelookfinish = rootView.findViewById(id);
      if (tvNameLivelookfinish == null) {
        break missingId;
      }

      return new ActivityLivelookfinishBinding((LinearLayout) rootView, btnBackLivelookfinish, btnFollowLivelookfinish, btnGoReservetlist, btnUserLivelookfinish, ivAvatarLivelookfinish, ivBackLivelookfinish, tvLooknumLivelookfinish, tvNameLivelookfinish);
    }
    // Example: a layout missing only tv_name_livelookfinish passes seven checks, breaks at the
    // last, and the exception text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
