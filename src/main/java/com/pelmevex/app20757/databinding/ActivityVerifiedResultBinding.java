/*
 * Gathers the seven child views of activity_verified_result under its LinearLayout root: back and
 * status icons, the status title, a reason label and text, a tips text and an action button. Both
 * inflate() overloads funnel into bind(), so every construction path runs the same lookups in the
 * same order. bind() walks the ids top to bottom, storing each id before searching. On the first
 * null it exits to a single throw that names that id through the view's resources.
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
 * Binding for R.layout.activity_verified_result: every field is found by bind(), which throws when one is missing.
 */
public final class ActivityVerifiedResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final Button actionButton;

  private ActivityVerifiedResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView statusIcon, @NonNull TextView statusTitle, @NonNull TextView reasonLabel, @NonNull TextView reasonText, @NonNull TextView tipsText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.statusIcon = statusIcon;
    this.statusTitle = statusTitle;
    this.reasonLabel = reasonLabel;
    this.reasonText = reasonText;
    this.tipsText = tipsText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself. When attachToParent is true, the explicit
    // addView needs a non-null parent, or a NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_verified_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedResultBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing. With both
    // status_title and tips_text absent, the block breaks at status_title, the third check, and
    // tips_text is never searched.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.status_icon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.status_title;
      TextView statusTitle = rootView.findViewById(id);
      if (statusTitle == null) {
        break missingId;
      }
      id = R.id.reason_label;
      TextView reasonLabel = rootView.findViewById(id);
      if (reasonLabel == null) {
        break missingId;
      }
      id = R.id.reason_text;
      TextView reasonText = rootView.findViewById(id);
      if (reasonText == null) {
        break missingId;
      }
      id = R.id.tips_text;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityVerifiedResultBinding((LinearLayout) rootView, backButton, statusIcon, statusTitle, reasonLabel, reasonText, tipsText, actionButton);
    }
    // getResourceName turns the numeric id back into its package:type/name string for the message.
    // It throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
