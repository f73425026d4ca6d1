/*
 * Wraps the view tree of R.layout.activity_other_zhibu, whose root is a FrameLayout, and exposes
 * it as contentFrame. Unlike the bindings that look up children by id, bind needs no lookup and
 * fails only on a null or non-FrameLayout root.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class ActivityOtherZhibuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private ActivityOtherZhibuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherZhibuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherZhibuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_other_zhibu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherZhibuBinding bind(@NonNull View rootView) {
    // Explicit check because there is no findViewById call to fail first. A null root throws with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentFrame is the root itself, so rootView and contentFrame refer to one object.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new ActivityOtherZhibuBinding((FrameLayout) rootView, frameLayout);
  }
}
