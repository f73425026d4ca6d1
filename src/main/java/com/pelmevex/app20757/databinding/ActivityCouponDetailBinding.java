/*
 * Binds the coupon detail layout to 22 typed view fields under a FrameLayout root. bind looks up
 * each id in a fixed order, from back_coupon_detail to tv_desc_coupon_detail. It stops at the
 * first view that findViewById cannot find and throws a NullPointerException with that resource's
 * name, so a constructed binding never holds a null field. inflate makes the view tree without
 * attaching it, adds it to the parent on request, and passes it to bind. The private constructor
 * only stores what bind found.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

/**
 * Binding for R.layout.activity_coupon_detail: every field is found by bind(), which throws when one is missing.
 */
public final class ActivityCouponDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so a layout without it fails before any other view is checked.
   */
  @NonNull
  public final ImageView backCouponDetail;

  /**
   * The first of the views with noimg in their ids. bind requires these as well as their
   * counterparts without noimg, so both sets must exist in the layout at the same time.
   */
  @NonNull
  public final LinearLayout llStoreNoimgCouponDetail;

  @NonNull
  public final ImageView iconNoimgCouponDetail;

  @NonNull
  public final TextView tvStoreNameNoimgCouponDetail;

  /**
   * Declared as RelativeLayout, so the view at this id must be one, or its assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTopCouponDetail;

  @NonNull
  public final ImageView ivCouponDetail;

  /**
   * Changing the view class at this id in the layout needs the same change to this field and to
   * the constructor parameter.
   */
  @NonNull
  public final LinearLayout storeEntryCouponDetail;

  @NonNull
  public final ImageView iconCouponDetail;

  @NonNull
  public final TextView tvStoreNameCouponDetail;

  /**
   * Pairs with tvNameNoimgCouponDetail further down, and both are required by bind.
   */
  @NonNull
  public final TextView tvNameCouponDetail;

  /**
   * Pairs with tvRemarkNoimgCouponDetail further down, and both are required by bind.
   */
  @NonNull
  public final TextView tvRemarkCouponDetail;

  @NonNull
  public final LinearLayout llBodyCouponDetail;

  @NonNull
  public final TextView tvNameNoimgCouponDetail;

  @NonNull
  public final TextView tvRemarkNoimgCouponDetail;

  @NonNull
  public final ImageView ivQrCodeCouponDetail;

  @NonNull
  public final TextView tvExpireCouponDetail;

  /**
   * Typed as plain View, so any widget class at this id is accepted without a cast failure.
   */
  @NonNull
  public final View statusMaskCouponDetail;

  @NonNull
  public final ImageView ivStatusCouponDetail;

  /**
   * The store description and the description each use a LinearLayout and a TextView at separate
   * ids. All four are required.
   */
  @NonNull
  public final LinearLayout storeDescLayoutCouponDetail;

  @NonNull
  public final TextView tvStoreDescCouponDetail;

  @NonNull
  public final LinearLayout descLayoutCouponDetail;

  @NonNull
  public final TextView tvDescCouponDetail;

  /**
   * Takes the views in the same order bind finds them. It runs only from bind, after every lookup
   * has succeeded.
   */
  private ActivityCouponDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView backCouponDetail, @NonNull LinearLayout llStoreNoimgCouponDetail, @NonNull ImageView iconNoimgCouponDetail, @NonNull TextView tvStoreNameNoimgCouponDetail, @NonNull RelativeLayout rlTopCouponDetail, @NonNull ImageView ivCouponDetail, @NonNull LinearLayout storeEntryCouponDetail, @NonNull ImageView iconCouponDetail, @NonNull TextView tvStoreNameCouponDetail, @NonNull TextView tvNameCouponDetail, @NonNull TextView tvRemarkCouponDetail, @NonNull LinearLayout llBodyCouponDetail, @NonNull TextView tvNameNoimgCouponDetail, @NonNull TextView tvRemarkNoimgCouponDetail, @NonNull ImageView ivQrCodeCouponDetail, @NonNull TextView tvExpireCouponDetail, @NonNull View statusMaskCouponDetail, @NonNull ImageView ivStatusCouponDetail, @NonNull LinearLayout storeDescLayoutCouponDetail, @NonNull TextView tvStoreDescCouponDetail, @NonNull LinearLayout descLayoutCouponDetail, @NonNull TextView tvDescCouponDetail) {
    this.rootView = rootView;
    this.backCouponDetail = backCouponDetail;
    this.llStoreNoimgCouponDetail = llStoreNoimgCouponDetail;
    this.iconNoimgCouponDetail = iconNoimgCouponDetail;
    this.tvStoreNameNoimgCouponDetail = tvStoreNameNoimgCouponDetail;
    this.rlTopCouponDetail = rlTopCouponDetail;
    this.ivCouponDetail = ivCouponDetail;
    this.storeEntryCouponDetail = storeEntryCouponDetail;
    this.iconCouponDetail = iconCouponDetail;
    this.tvStoreNameCouponDetail = tvStoreNameCouponDetail;
    this.tvNameCouponDetail = tvNameCouponDetail;
    this.tvRemarkCouponDetail = tvRemarkCouponDetail;
    this.llBodyCouponDetail = llBodyCouponDetail;
    this.tvNameNoimgCouponDetail = tvNameNoimgCouponDetail;
    this.tvRemarkNoimgCouponDetail = tvRemarkNoimgCouponDetail;
    this.ivQrCodeCouponDetail = ivQrCodeCouponDetail;
    this.tvExpireCouponDetail = tvExpireCouponDetail;
    this.statusMaskCouponDetail = statusMaskCouponDetail;
    this.ivStatusCouponDetail = ivStatusCouponDetail;
    this.storeDescLayoutCouponDetail = storeDescLayoutCouponDetail;
    this.tvStoreDescCouponDetail = tvStoreDescCouponDetail;
    this.descLayoutCouponDetail = descLayoutCouponDetail;
    this.tvDescCouponDetail = tvDescCouponDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root's layout params are not applied to any container
    // until a caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    // attachToParent is handled by hand after inflating, so the returned root is the layout's own
    // view. A null parent with true throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    int id;
    // One exit for all 22 checks: each break leaves id set to the view that was not found.
    missingId: {
      id = R.id.back_coupon_detail;
      ImageView backCouponDetail = rootView.findViewById(id);
      if (backCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_store_noimg_coupon_detail;
      LinearLayout llStoreNoimgCouponDetail = rootView.findViewById(id);
      if (llStoreNoimgCouponDetail == null) {
        break missingId;
      }

      id = R.id.icon_noimg_coupon_detail;
      ImageView iconNoimgCouponDetail = rootView.findViewById(id);
      if (iconNoimgCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_store_name_noimg_coupon_detail;
      TextView tvStoreNameNoimgCouponDetail = rootView.findViewById(id);
      if (tvStoreNameNoimgCouponDetail == null) {
        break missingId;
      }

      id = R.id.rl_top_coupon_detail;
      RelativeLayout rlTopCouponDetail = rootView.findViewById(id);
      if (rlTopCouponDetail == null) {
        break missingId;
      }

      id = R.id.iv_coupon_detail;
      ImageView ivCouponDetail = rootView.findViewById(id);
      if (ivCouponDetail == null) {
        break missingId;
      }

      id = R.id.store_entry_coupon_detail;
      LinearLayout storeEntryCouponDetail = rootView.findViewById(id);
      if (storeEntryCouponDetail == null) {
        break missingId;
      }

      id = R.id.icon_coupon_detail;
      ImageView iconCouponDetail = rootView.findViewById(id);
      if (iconCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_store_name_coupon_detail;
      TextView tvStoreNameCouponDetail = rootView.findViewById(id);
      if (tvStoreNameCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_coupon_detail;
      TextView tvNameCouponDetail = rootView.findViewById(id);
      if (tvNameCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_remark_coupon_detail;
      TextView tvRemarkCouponDetail = rootView.findViewById(id);
      if (tvRemarkCouponDetail == null) {
        break missingId;
      }

      id = R.id.ll_body_coupon_detail;
      LinearLayout llBodyCouponDetail = rootView.findViewById(id);
      if (llBodyCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_noimg_coupon_detail;
      TextView tvNameNoimgCouponDetail = rootView.findViewById(id);
      if (tvNameNoimgCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_remark_noimg_coupon_detail;
      TextView tvRemarkNoimgCouponDetail = rootView.findViewById(id);
      if (tvRemarkNoimgCouponDetail == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_coupon_detail;
      ImageView ivQrCodeCouponDetail = rootView.findViewById(id);
      if (ivQrCodeCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_expire_coupon_detail;
      TextView tvExpireCouponDetail = rootView.findViewById(id);
      if (tvExpireCouponDetail == null) {
        break missingId;
      }

      id = R.id.status_mask_coupon_detail;
      View statusMaskCouponDetail = rootView.findViewById(id);
      if (statusMaskCouponDetail == null) {
        break missingId;
      }

      id = R.id.iv_status_coupon_detail;
      ImageView ivStatusCouponDetail = rootView.findViewById(id);
      if (ivStatusCouponDetail == null) {
        break missingId;
      }

      id = R.id.store_desc_layout_coupon_detail;
      LinearLayout storeDescLayoutCouponDetail = rootView.findViewById(id);
      if (storeDescLayoutCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_store_desc_coupon_detail;
      TextView tvStoreDescCouponDetail = rootView.findViewById(id);
      if (tvStoreDescCouponDetail == null) {
        break missingId;
      }

      id = R.id.desc_layout_coupon_detail;
      LinearLayout descLayoutCouponDetail = rootView.findViewById(id);
      if (descLayoutCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_desc_coupon_detail;
      TextView tvDescCouponDetail = rootView.findViewById(id);
      if (tvDescCouponDetail == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The root is cast to FrameLayout, so a layout
      // with a different top-view class throws a ClassCastException here.
      return new ActivityCouponDetailBinding((FrameLayout) rootView, backCouponDetail, llStoreNoimgCouponDetail, iconNoimgCouponDetail, tvStoreNameNoimgCouponDetail, rlTopCouponDetail, ivCouponDetail, storeEntryCouponDetail, iconCouponDetail, tvStoreNameCouponDetail, tvNameCouponDetail, tvRemarkCouponDetail, llBodyCouponDetail, tvNameNoimgCouponDetail, tvRemarkNoimgCouponDetail, ivQrCodeCouponDetail, tvExpireCouponDetail, statusMaskCouponDetail, ivStatusCouponDetail, storeDescLayoutCouponDetail, tvStoreDescCouponDetail, descLayoutCouponDetail, tvDescCouponDetail);
    }
    // Example: if tv_expire_coupon_detail is absent, the fifteen earlier checks pass and id holds
    // that id. The six later views are never looked up, and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as this exception rather than as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
