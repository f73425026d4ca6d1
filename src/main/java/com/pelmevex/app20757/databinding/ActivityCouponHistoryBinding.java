/*
 * Binds the coupon history layout: a back icon, a QFSlidingTabLayout and a ViewPager, found by id
 * in that order under a LinearLayout root. bind throws a NullPointerException naming the first id
 * it cannot find, so every field of a returned binding is set. inflate builds the tree unattached,
 * adds it to the parent when asked, and then binds it.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Binding for R.layout.activity_coupon_history: every field is found by bind(), which throws when one is missing.
 */
public final class ActivityCouponHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backCouponHistory;

  /**
   * The tab strip class comes from an imported library. The layout must declare that same class at
   * this id, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final QFSlidingTabLayout tabLayoutCouponHistory;

  /**
   * This is the androidx.viewpager ViewPager, so the layout must declare that class at this id.
   */
  @NonNull
  public final ViewPager viewPagerCouponHistory;

  private ActivityCouponHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backCouponHistory, @NonNull QFSlidingTabLayout tabLayoutCouponHistory, @NonNull ViewPager viewPagerCouponHistory) {
    this.rootView = rootView;
    this.backCouponHistory = backCouponHistory;
    this.tabLayoutCouponHistory = tabLayoutCouponHistory;
    this.viewPagerCouponHistory = viewPagerCouponHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_history, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out with id naming the missing view. The three lookups run in the order
    // back, tabs, pager.
    missingId: {
      id = R.id.back_coupon_history;
      ImageView backCouponHistory = rootView.findViewById(id);
      if (backCouponHistory == null) {
        break missingId;
      }

      id = R.id.tab_layout_coupon_history;
      QFSlidingTabLayout tabLayoutCouponHistory = rootView.findViewById(id);
      if (tabLayoutCouponHistory == null) {
        break missingId;
      }

      id = R.id.view_pager_coupon_history;
      ViewPager viewPagerCouponHistory = rootView.findViewById(id);
      if (viewPagerCouponHistory == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout.
      return new ActivityCouponHistoryBinding((LinearLayout) rootView, backCouponHistory, tabLayoutCouponHistory, viewPagerCouponHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
