/*
 * Gives typed access to the close icon, countdown text and return button of the identification
 * finish screen, built only through bind, either after inflating or from an existing view tree.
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
 * Binding for R.layout.activity_identification_finish: every field is found by bind(), which throws when one is missing.
 */
public final class ActivityIdentificationFinishBinding implements ViewBinding {
  /**
   * Top of the layout, cast from the bound view, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final Button returnButton;

  private ActivityIdentificationFinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView countDownText, @NonNull Button returnButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countDownText = countDownText;
    this.returnButton = returnButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here and a manual addView afterwards keep the returned view the layout root;
    // with attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_identification_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the view found missing.
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.count_down_text;
      TextView countDownText = rootView.findViewById(id);
      if (countDownText == null) {
        break missingId;
      }
      id = R.id.return_button;
      Button returnButton = rootView.findViewById(id);
      if (returnButton == null) {
        break missingId;
      }
      return new ActivityIdentificationFinishBinding((LinearLayout) rootView, closeButton, countDownText, returnButton);
    }
    // Example: if count_down_text is absent, the close button lookup succeeds, the second breaks
    // out, and the message carries the count_down_text resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
