/*
 * Binds the views of the activity_my_wallet_purchase layout to typed fields. inflate builds the
 * tree and passes its root to bind, which looks up each ID in order and throws an exception naming
 * the first one missing. When no lookup fails, bind hands every view to the private constructor.
 * getRoot and rootLayout both return the root LinearLayout.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class ActivityMyWalletPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etNum;

  /**
   * Found under R.id.line and held as plain View, so no cast is applied and any view type with
   * that ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyWalletPurchaseBinding(@NonNull LinearLayout root, @NonNull Button btnNext,
      @NonNull EditText etNum, @NonNull View divider, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar, @NonNull TextView tvGold,
      @NonNull TextView tvMoney, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnNext = btnNext;
    this.etNum = etNum;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvGold = tvGold;
    this.tvMoney = tvMoney;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyWalletPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is called on it;
   * inflation always passes false and attaches by hand afterward.
   */
  @NonNull
  public static ActivityMyWalletPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_wallet_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletPurchaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before each lookup, so after a break it holds the failing ID; for example, a
    // layout lacking et_num exits with id = R.id.et_num after btn_next was found.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = (EditText) rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Cast after the line check; a root that is not a LinearLayout throws ClassCastException
      // here instead of the NullPointerException below.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field of the instance is non-null.
      return new ActivityMyWalletPurchaseBinding((LinearLayout) rootView, btnNext, etNum, divider,
          rootLayout, rlFinish, toolBar, tvGold, tvMoney, tvPrice, tvTitle);
    }
    // getResourceName turns the ID into the package:id/entry form used in the message, such as one
    // ending in id/et_num for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
