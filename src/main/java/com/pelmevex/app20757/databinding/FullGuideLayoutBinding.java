/*
 * Gives typed access to the full_guide_layout views: two ImageViews, a RelativeLayout and a
 * TextView under a RelativeLayout root. The inflate methods create the tree and pass it to bind.
 * bind looks up the four children by ID in a fixed order and wraps them with the root, throwing on
 * the first ID it cannot find.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class FullGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so whatever carries the guideline ID in the layout must be an ImageView
   * for bind to succeed.
   */
  @NonNull
  public final ImageView guideline;

  @NonNull
  public final ImageView ivKnow;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTip;

  private FullGuideLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guideline,
      @NonNull ImageView ivKnow, @NonNull RelativeLayout rlContent, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivKnow = ivKnow;
    this.rlContent = rlContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards only if asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.full_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups fixes which ID is reported. If both iv_know and tv_tip are absent,
      // the break at iv_know fires first and tv_tip is never checked.
      id = R.id.guideline;
      ImageView guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_know;
      ImageView ivKnow = rootView.findViewById(id);
      if (ivKnow == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new FullGuideLayoutBinding((RelativeLayout) rootView, guideline, ivKnow, rlContent,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
