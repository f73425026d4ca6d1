/*
 * Binds layout_topsapce_startlive_processing, which exposes only a topSpace view under a root of
 * any View type. Unlike the other bindings, the root is not cast to a specific layout class.
 * bind() accepts whatever view the inflater returns or a caller passes, as long as top_space is
 * found at or beneath it.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app20757.R;

/**
 * Typed reference to the status-bar spacer of layout_topsapce_startlive_processing, found under any root that includes it.
 */
public final class LayoutTopsapceStartliveProcessingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View topSpace;

  private LayoutTopsapceStartliveProcessingBinding(@NonNull View rootView, @NonNull View topSpace) {
    this.rootView = rootView;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_topsapce_startlive_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches the root itself, so if the root carries the top_space id, topSpace
   * and rootView are the same object.
   */
  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_space;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // The (View) cast cannot fail, so the only failure in bind() is the missing-id exception
      // below.
      return new LayoutTopsapceStartliveProcessingBinding((View) rootView, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
