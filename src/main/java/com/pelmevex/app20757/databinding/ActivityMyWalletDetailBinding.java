/*
 * Holds typed references to the views of the activity_my_wallet_detail layout, so callers reach
 * them as fields instead of repeated findViewById calls. Either inflate method builds the view
 * tree from the layout and hands its root to bind. bind looks up each ID in a fixed order, stops
 * at the first one not found and throws an exception naming that ID. When every lookup succeeds,
 * bind passes the views to the private constructor, so any instance that exists has all fields
 * set. The instance keeps no other state, and getRoot returns the same LinearLayout that
 * rootLayout holds.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

/**
 * Instances come only from bind, reached through either inflate method or a direct call, because
 * the constructor is private.
 */
public final class ActivityMyWalletDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets it from the same rootView it casts
   * for rootLayout, so the two fields point to one object.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnTixian;

  @NonNull
  public final Button btnWithdrawal;

  @NonNull
  public final ConstraintLayout clRebate;

  @NonNull
  public final ConstraintLayout clRedPacketRecord;

  @NonNull
  public final TextView desRebate;

  @NonNull
  public final ImageView ivBalance;

  /**
   * Found under R.id.iv_balance1; the Secondary fields here map to IDs ending in 1, so search the
   * layout by the ID, not by the field name.
   */
  @NonNull
  public final ImageView ivBalanceSecondary;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivGoldSecondary;

  @NonNull
  public final ImageView ivJiangliGold;

  /**
   * lineFirst and lineSecond come from R.id.line and R.id.line2 and are held as plain View, so
   * bind applies no cast and any view type with those IDs is accepted.
   */
  @NonNull
  public final View lineFirst;

  @NonNull
  public final View lineSecond;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGoldCenter;

  @NonNull
  public final LinearLayout llGoldMall;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Not looked up by ID: bind casts rootView itself, so this always equals root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlGold;

  @NonNull
  public final RelativeLayout rlJingliGold;

  @NonNull
  public final RelativeLayout rlWallet;

  /**
   * Bound from R.id.swiperefreshlayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAssetDetail;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceSecondary;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBalanceTitleSecondary;

  @NonNull
  public final TextView tvConsumptionDetail;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldSecondary;

  @NonNull
  public final TextView tvGoldCenter;

  @NonNull
  public final TextView tvGoldMall;

  @NonNull
  public final TextView tvGoldTitle;

  @NonNull
  public final TextView tvGoldTitleSecondary;

  @NonNull
  public final TextView tvJiangliGold;

  @NonNull
  public final TextView tvJiangliGoldTitle;

  /**
   * Declared and cast as ImageView despite its tv prefix; a TextView under
   * R.id.tv_jiangli_question would make bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tvJiangliQuestion;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvRewardDetail;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the arguments and checks none of them, because bind has already rejected null for
   * each; the argument order must match the order bind passes them in.
   */
  private ActivityMyWalletDetailBinding(@NonNull LinearLayout root, @NonNull Button btnPurchase,
      @NonNull Button btnRecharge, @NonNull Button btnTixian, @NonNull Button btnWithdrawal,
      @NonNull ConstraintLayout clRebate, @NonNull ConstraintLayout clRedPacketRecord,
      @NonNull TextView desRebate, @NonNull ImageView ivBalance,
      @NonNull ImageView ivBalanceSecondary, @NonNull ImageView ivGold,
      @NonNull ImageView ivGoldSecondary, @NonNull ImageView ivJiangliGold,
      @NonNull View lineFirst, @NonNull View lineSecond, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llGoldCenter, @NonNull LinearLayout llGoldMall,
      @NonNull LinearLayout llTips, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout rlBalance, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlGold, @NonNull RelativeLayout rlJingliGold,
      @NonNull RelativeLayout rlWallet, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolBar, @NonNull TextView tvAssetDetail, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceSecondary, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvBalanceTitleSecondary, @NonNull TextView tvConsumptionDetail,
      @NonNull TextView tvGold, @NonNull TextView tvGoldSecondary,
      @NonNull TextView tvGoldCenter, @NonNull TextView tvGoldMall,
      @NonNull TextView tvGoldTitle, @NonNull TextView tvGoldTitleSecondary,
      @NonNull TextView tvJiangliGold, @NonNull TextView tvJiangliGoldTitle,
      @NonNull ImageView tvJiangliQuestion, @NonNull TextView tvRebate,
      @NonNull TextView tvRewardDetail, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnPurchase = btnPurchase;
    this.btnRecharge = btnRecharge;
    this.btnTixian = btnTixian;
    this.btnWithdrawal = btnWithdrawal;
    this.clRebate = clRebate;
    this.clRedPacketRecord = clRedPacketRecord;
    this.desRebate = desRebate;
    this.ivBalance = ivBalance;
    this.ivBalanceSecondary = ivBalanceSecondary;
    this.ivGold = ivGold;
    this.ivGoldSecondary = ivGoldSecondary;
    this.ivJiangliGold = ivJiangliGold;
    this.lineFirst = lineFirst;
    this.lineSecond = lineSecond;
    this.llBottom = llBottom;
    this.llGoldCenter = llGoldCenter;
    this.llGoldMall = llGoldMall;
    this.llTips = llTips;
    this.rootLayout = rootLayout;
    this.rlBalance = rlBalance;
    this.rlFinish = rlFinish;
    this.rlGold = rlGold;
    this.rlJingliGold = rlJingliGold;
    this.rlWallet = rlWallet;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
    this.tvAssetDetail = tvAssetDetail;
    this.tvBalance = tvBalance;
    this.tvBalanceSecondary = tvBalanceSecondary;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceTitleSecondary = tvBalanceTitleSecondary;
    this.tvConsumptionDetail = tvConsumptionDetail;
    this.tvGold = tvGold;
    this.tvGoldSecondary = tvGoldSecondary;
    this.tvGoldCenter = tvGoldCenter;
    this.tvGoldMall = tvGoldMall;
    this.tvGoldTitle = tvGoldTitle;
    this.tvGoldTitleSecondary = tvGoldTitleSecondary;
    this.tvJiangliGold = tvJiangliGold;
    this.tvJiangliGoldTitle = tvJiangliGoldTitle;
    this.tvJiangliQuestion = tvJiangliQuestion;
    this.tvRebate = tvRebate;
    this.tvRewardDetail = tvRewardDetail;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * This is the top of the inflated tree, not one of its children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; a null parent is fine here because the attach branch is skipped.
   */
  @NonNull
  public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; parent still lets the
    // inflater build layout params for the root from the parent's type, even when it is not
    // attached.
    View root = inflater.inflate(R.layout.activity_my_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated view whose tree holds these IDs, not only on views from inflate;
   * findViewById searches rootView and its descendants and returns the first match.
   */
  @NonNull
  public static ActivityMyWalletDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup writes its ID to id before calling findViewById, so a break leaves id on the
    // view that failed, and lookups after the first failure never run. For example, if
    // btn_purchase is found but btn_recharge is not, the block exits with id = R.id.btn_recharge,
    // and the exception names that ID.
    missingId: {
      // btn_purchase is checked first, so it is the one reported when the layout has none of these
      // IDs.
      id = R.id.btn_purchase;
      Button btnPurchase = (Button) rootView.findViewById(id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      Button btnRecharge = (Button) rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_tixian;
      Button btnTixian = (Button) rootView.findViewById(id);
      if (btnTixian == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal;
      Button btnWithdrawal = (Button) rootView.findViewById(id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.cl_rebate;
      ConstraintLayout clRebate = (ConstraintLayout) rootView.findViewById(id);
      if (clRebate == null) {
        break missingId;
      }

      id = R.id.cl_red_packet_record;
      ConstraintLayout clRedPacketRecord = (ConstraintLayout) rootView.findViewById(id);
      if (clRedPacketRecord == null) {
        break missingId;
      }

      id = R.id.des_rebate;
      TextView desRebate = (TextView) rootView.findViewById(id);
      if (desRebate == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = (ImageView) rootView.findViewById(id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance1;
      ImageView ivBalanceSecondary = (ImageView) rootView.findViewById(id);
      if (ivBalanceSecondary == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = (ImageView) rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_gold1;
      ImageView ivGoldSecondary = (ImageView) rootView.findViewById(id);
      if (ivGoldSecondary == null) {
        break missingId;
      }

      id = R.id.iv_jiangli_gold;
      ImageView ivJiangliGold = (ImageView) rootView.findViewById(id);
      if (ivJiangliGold == null) {
        break missingId;
      }

      id = R.id.line;
      View lineFirst = rootView.findViewById(id);
      if (lineFirst == null) {
        break missingId;
      }

      id = R.id.line2;
      View lineSecond = rootView.findViewById(id);
      if (lineSecond == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_gold_center;
      LinearLayout llGoldCenter = (LinearLayout) rootView.findViewById(id);
      if (llGoldCenter == null) {
        break missingId;
      }

      id = R.id.ll_gold_mall;
      LinearLayout llGoldMall = (LinearLayout) rootView.findViewById(id);
      if (llGoldMall == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = (LinearLayout) rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      // The cast happens after the llTips check, so a missing earlier view is reported first; a
      // root that is not a LinearLayout throws ClassCastException here rather than the
      // NullPointerException below.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_balance;
      RelativeLayout rlBalance = (RelativeLayout) rootView.findViewById(id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_gold;
      RelativeLayout rlGold = (RelativeLayout) rootView.findViewById(id);
      if (rlGold == null) {
        break missingId;
      }

      id = R.id.rl_jingli_gold;
      RelativeLayout rlJingliGold = (RelativeLayout) rootView.findViewById(id);
      if (rlJingliGold == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout rlWallet = (RelativeLayout) rootView.findViewById(id);
      if (rlWallet == null) {
        break missingId;
      }

      // The ID is R.id.swiperefreshlayout, which does not follow the field name.
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_asset_detail;
      TextView tvAssetDetail = (TextView) rootView.findViewById(id);
      if (tvAssetDetail == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance1;
      TextView tvBalanceSecondary = (TextView) rootView.findViewById(id);
      if (tvBalanceSecondary == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = (TextView) rootView.findViewById(id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_title1;
      TextView tvBalanceTitleSecondary = (TextView) rootView.findViewById(id);
      if (tvBalanceTitleSecondary == null) {
        break missingId;
      }

      id = R.id.tv_consumption_detail;
      TextView tvConsumptionDetail = (TextView) rootView.findViewById(id);
      if (tvConsumptionDetail == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold1;
      TextView tvGoldSecondary = (TextView) rootView.findViewById(id);
      if (tvGoldSecondary == null) {
        break missingId;
      }

      id = R.id.tv_gold_center;
      TextView tvGoldCenter = (TextView) rootView.findViewById(id);
      if (tvGoldCenter == null) {
        break missingId;
      }

      id = R.id.tv_gold_mall;
      TextView tvGoldMall = (TextView) rootView.findViewById(id);
      if (tvGoldMall == null) {
        break missingId;
      }

      id = R.id.tv_gold_title;
      TextView tvGoldTitle = (TextView) rootView.findViewById(id);
      if (tvGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_title1;
      TextView tvGoldTitleSecondary = (TextView) rootView.findViewById(id);
      if (tvGoldTitleSecondary == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_gold;
      TextView tvJiangliGold = (TextView) rootView.findViewById(id);
      if (tvJiangliGold == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_gold_title;
      TextView tvJiangliGoldTitle = (TextView) rootView.findViewById(id);
      if (tvJiangliGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_question;
      ImageView tvJiangliQuestion = (ImageView) rootView.findViewById(id);
      if (tvJiangliQuestion == null) {
        break missingId;
      }

      id = R.id.tv_rebate;
      TextView tvRebate = (TextView) rootView.findViewById(id);
      if (tvRebate == null) {
        break missingId;
      }

      id = R.id.tv_reward_detail;
      TextView tvRewardDetail = (TextView) rootView.findViewById(id);
      if (tvRewardDetail == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // tv_title is the last lookup; control reaches the constructor call only when it is found.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView is cast again for the root field,
      // giving the same object as rootLayout.
      return new ActivityMyWalletDetailBinding((LinearLayout) rootView, btnPurchase, btnRecharge,
          btnTixian, btnWithdrawal, clRebate, clRedPacketRecord, desRebate, ivBalance,
          ivBalanceSecondary, ivGold, ivGoldSecondary, ivJiangliGold, lineFirst, lineSecond,
          llBottom, llGoldCenter, llGoldMall, llTips, rootLayout, rlBalance, rlFinish, rlGold,
          rlJingliGold, rlWallet, swipeRefresh, toolBar, tvAssetDetail, tvBalance,
          tvBalanceSecondary, tvBalanceTitle, tvBalanceTitleSecondary, tvConsumptionDetail, tvGold,
          tvGoldSecondary, tvGoldCenter, tvGoldMall, tvGoldTitle, tvGoldTitleSecondary,
          tvJiangliGold, tvJiangliGoldTitle, tvJiangliQuestion, tvRebate, tvRewardDetail, tvTips,
          tvTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, such
    // as one ending in id/btn_recharge in the example above; it throws Resources.NotFoundException
    // if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, so a caller that
    // handles layout mismatches must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
