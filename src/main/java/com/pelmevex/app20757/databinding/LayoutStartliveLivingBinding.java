/*
 * Binds layout_startlive_living: a LinearLayout root with close, look and record TextViews, plus
 * an included anchor section exposed as a nested LayoutStartliveAnchorBinding. bind() resolves the
 * three text views, then finds the anchor_layout view and delegates to
 * LayoutStartliveAnchorBinding.bind() for its contents. A missing-view exception can therefore
 * come from either class, each naming its own id.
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
 * Typed references to the views of layout_startlive_living (the bar shown while live).
 */
public final class LayoutStartliveLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView lookText;

  @NonNull
  public final TextView recordButton;

  /**
   * A nested binding rather than a view, so callers reach the anchor's text through
   * anchorLayout.hotText.
   */
  @NonNull
  public final LayoutStartliveAnchorBinding anchorLayout;

  private LayoutStartliveLivingBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull TextView lookText, @NonNull TextView recordButton, @NonNull LayoutStartliveAnchorBinding anchorLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lookText = lookText;
    this.recordButton = recordButton;
    this.anchorLayout = anchorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveLivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_startlive_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveLivingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.look_text;
      TextView lookText = rootView.findViewById(id);
      if (lookText == null) {
        break missingId;
      }

      id = R.id.record_button;
      TextView recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      // Only the include's root is checked here; the nested bind() checks its children. If the
      // anchor section is present but lacks hot_text, the nested bind() throws its own exception
      // naming hot_text, and this method's message is never built.
      id = R.id.anchor_layout;
      View anchorLayoutView = rootView.findViewById(id);
      if (anchorLayoutView == null) {
        break missingId;
      }
      LayoutStartliveAnchorBinding anchorLayout = LayoutStartliveAnchorBinding.bind(anchorLayoutView);

      return new LayoutStartliveLivingBinding((LinearLayout) rootView, closeButton, lookText, recordButton, anchorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
