/*
 * Binds layout_startlive_prepare, a LinearLayout root holding an action button and a start button.
 * inflate() creates the root detached, attaches it to parent only on request, and passes it to
 * bind(). bind() looks up action_button, then start_button, and throws naming the first one
 * missing.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app20757.R;

/**
 * Typed references to the views of layout_startlive_prepare (start and close buttons of the start-live page).
 */
public final class LayoutStartlivePrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ActivityVerifiedResultBinding also looks up the id action_button. Each binding searches only
   * at and beneath its own root, so each finds the button inside the layout it was given.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button startButton;

  private LayoutStartlivePrepareBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull Button startButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartlivePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartlivePrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_startlive_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartlivePrepareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      // Reached only when both buttons were found; the cast requires the layout root to be a
      // LinearLayout.
      return new LayoutStartlivePrepareBinding((LinearLayout) rootView, actionButton, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
