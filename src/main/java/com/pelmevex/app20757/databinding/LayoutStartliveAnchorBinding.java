/*
 * Binds the layout_startlive_anchor layout, a LinearLayout root with a single hotText TextView.
 * LayoutStartliveLivingBinding also calls bind() on the view it finds under anchor_layout. That
 * view must therefore be a LinearLayout containing hot_text.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app20757.R;

/**
 * Typed references to the views of layout_startlive_anchor (the host's heat).
 */
public final class LayoutStartliveAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotText;

  private LayoutStartliveAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView hotText) {
    this.rootView = rootView;
    this.hotText = hotText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_startlive_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required child, the labeled block has a single exit: if hot_text is missing, the
   * return is skipped and the message names hot_text. The root is cast to LinearLayout only after
   * that lookup succeeds.
   */
  @NonNull
  public static LayoutStartliveAnchorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hot_text;
      TextView hotText = rootView.findViewById(id);
      if (hotText == null) {
        break missingId;
      }

      return new LayoutStartliveAnchorBinding((LinearLayout) rootView, hotText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
