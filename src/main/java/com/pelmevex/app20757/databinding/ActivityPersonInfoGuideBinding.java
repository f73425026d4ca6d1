/*
 * Binds the activity_person_info_guide layout, a LinearLayout root holding a back control, a title
 * TextView and a Toolbar, into final fields. inflate builds the layout and hands its root to bind,
 * which checks each required id in turn and constructs the binding, or throws naming the first
 * missing one.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

/**
 * 个人信息，引导页
 */

public final class ActivityPersonInfoGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself rather than a child; bind casts rootView into this field, so it is the
   * same object as getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPersonInfoGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout btnBack,
      @NonNull TextView paiParticipateTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.paiParticipateTitle = paiParticipateTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws; bind runs after the
   * root has already been added to parent.
   */
  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_info_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing id could be reported.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPersonInfoGuideBinding((LinearLayout) rootView, rootLayout, btnBack,
          paiParticipateTitle, toolbar);
    }
    // id holds whichever of the three lookups failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
