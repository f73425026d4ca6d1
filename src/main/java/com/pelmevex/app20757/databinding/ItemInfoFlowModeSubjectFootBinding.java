/*
 * Binds the item_info_flow_mode_subject_foot layout, a LinearLayout root holding one TextView, to
 * typed fields. inflate creates the tree and passes the root to bind. bind finds the text view by
 * id or throws if it is absent.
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

public final class ItemInfoFlowModeSubjectFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.tv_subject, an id that ItemInfoFlowModeSubjectHeadBinding also resolves in its
   * own layout; each binding searches only its own tree.
   */
  @NonNull
  public final TextView tvSubject;

  private ItemInfoFlowModeSubjectFootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowModeSubjectFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowModeSubjectFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, ready for bind.
    View root = inflater.inflate(R.layout.item_info_flow_mode_subject_foot, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a check, so it must be non-null when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowModeSubjectFootBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // The only exit from this block without returning is the break on a missing tv_subject.
    missingId: {
      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException on any other root type.
      return new ItemInfoFlowModeSubjectFootBinding((LinearLayout) rootView, tvSubject);
    }
    // Turns the missing id into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
