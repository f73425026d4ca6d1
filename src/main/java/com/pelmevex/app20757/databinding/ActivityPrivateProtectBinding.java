/*
 * Gives typed access to a back text, an entry text for the personal information guide, two
 * ToggleButton switches for search and read history, an explanation text and a RecyclerView of
 * permissions. Both inflate overloads end in bind, which checks six ids in declaration order and
 * throws on the first absent one.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.ToggleButton;

/**
 * 隐私设置
 */

public final class ActivityPrivateProtectBinding implements ViewBinding {
  /**
   * Root of activity_private_protect; bind casts the bound view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView personInfoGuideEntry;

  /**
   * ToggleButton here is the class from the app's wedgit package, not android.widget.ToggleButton,
   * so the layout must declare that class.
   */
  @NonNull
  public final ToggleButton searchHistoryToggle;

  @NonNull
  public final ToggleButton readHistoryToggle;

  @NonNull
  public final TextView allowAppText;

  @NonNull
  public final RecyclerView permissionList;

  /**
   * Private; bind supplies views already checked for null.
   */
  private ActivityPrivateProtectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backButton, @NonNull TextView personInfoGuideEntry,
      @NonNull ToggleButton searchHistoryToggle, @NonNull ToggleButton readHistoryToggle,
      @NonNull TextView allowAppText, @NonNull RecyclerView permissionList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.personInfoGuideEntry = personInfoGuideEntry;
    this.searchHistoryToggle = searchHistoryToggle;
    this.readHistoryToggle = readHistoryToggle;
    this.allowAppText = allowAppText;
    this.permissionList = permissionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_private_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateProtectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the view that was not found.
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.person_info_guide_entry;
      TextView personInfoGuideEntry = rootView.findViewById(id);
      if (personInfoGuideEntry == null) {
        break missingId;
      }

      id = R.id.search_history_toggle;
      ToggleButton searchHistoryToggle = rootView.findViewById(id);
      if (searchHistoryToggle == null) {
        break missingId;
      }

      id = R.id.read_history_toggle;
      ToggleButton readHistoryToggle = rootView.findViewById(id);
      if (readHistoryToggle == null) {
        break missingId;
      }

      id = R.id.allow_app_text;
      TextView allowAppText = rootView.findViewById(id);
      if (allowAppText == null) {
        break missingId;
      }

      id = R.id.permission_list;
      RecyclerView permissionList = rootView.findViewById(id);
      if (permissionList == null) {
        break missingId;
      }

      return new ActivityPrivateProtectBinding((LinearLayout) rootView, backButton,
          personInfoGuideEntry, searchHistoryToggle, readHistoryToggle, allowAppText,
          permissionList);
    }
    // Example: if read_history_toggle is absent, three lookups pass, the fourth breaks, and the
    // message names read_history_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
