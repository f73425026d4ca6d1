/*
 * Binds the item_info_flow_special_topic_tab layout, a LinearLayout root, to a sliding tab strip
 * and a ViewPager. inflate builds the tree and passes its root to bind. bind finds the tab layout
 * first and then the pager, and throws naming whichever it fails to find first.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

public final class ItemInfoFlowSpecialTopicTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A QFSlidingTabLayout from the qfui library, found under R.id.tabLayout. Another binding uses
   * the same id for a CommonTabLayout in its own layout.
   */
  @NonNull
  public final QFSlidingTabLayout tabLayout;

  /**
   * Pager bound from viewpager_topic_extra; it sits beside tabLayout in the same tree.
   */
  @NonNull
  public final ViewPager viewpagerTopicExtra;

  private ItemInfoFlowSpecialTopicTabBinding(@NonNull LinearLayout rootView,
      @NonNull QFSlidingTabLayout tabLayout, @NonNull ViewPager viewpagerTopicExtra) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpagerTopicExtra = viewpagerTopicExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowSpecialTopicTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowSpecialTopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root, and the parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.item_info_flow_special_topic_tab, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowSpecialTopicTabBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // If tabLayout is missing, id stays R.id.tabLayout after the break, and the pager lookup never
    // runs.
    missingId: {
      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager_topic_extra;
      ViewPager viewpagerTopicExtra = rootView.findViewById(id);
      if (viewpagerTopicExtra == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new ItemInfoFlowSpecialTopicTabBinding((LinearLayout) rootView, tabLayout,
          viewpagerTopicExtra);
    }
    // Converts the failing id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
