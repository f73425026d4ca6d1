/*
 * Binds the item_info_flow_mode_subject_head layout, a RelativeLayout root, to a top divider, a
 * subject text view and a tag text view. The inflate overloads build the tree and forward its root
 * to bind. bind looks up the three ids in order, and a returned binding holds all of them, since
 * the first missing one causes an exception.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class ItemInfoFlowModeSubjectHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View type: whatever widget has the divider_top id is accepted.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTag;

  private ItemInfoFlowModeSubjectHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerTop, @NonNull TextView tvSubject, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.tvSubject = tvSubject;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowModeSubjectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowModeSubjectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToParent is passed as false.
    View root = inflater.inflate(R.layout.item_info_flow_mode_subject_head, parent, false);
    if (attachToParent) {
      // Attaching calls addView on parent directly, so parent cannot be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowModeSubjectHeadBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // Order of checks is divider_top, tv_subject, tv_tag. With divider_top present and tv_subject
    // absent, id ends as R.id.tv_subject, and tv_tag is skipped.
    missingId: {
      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a RelativeLayout.
      return new ItemInfoFlowModeSubjectHeadBinding((RelativeLayout) rootView, dividerTop,
          tvSubject, tvTag);
    }
    // The resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
