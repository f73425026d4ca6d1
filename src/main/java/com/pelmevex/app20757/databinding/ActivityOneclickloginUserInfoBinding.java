/*
 * Gives typed access to the views of R.layout.activity_oneclicklogin_user_info under a
 * RelativeLayout root. The fields cover a next button, a clearable username field, three icon and
 * label pairs, a phone text, a username text, a divider and a clickable RelativeLayout. inflate
 * creates the tree and calls bind, which resolves all twelve children in declaration order. bind
 * throws a NullPointerException for the first one absent, so a built instance holds no null field.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.pelmevex.app20757.wedgit.ClearableEditText;

/**
 * Fields are public and final, so callers read views directly. None is reassigned after
 * construction.
 */
public final class ActivityOneclickloginUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VariableStateButton btnNextOneclickUserinfo;

  @NonNull
  public final ClearableEditText etUsernameOneclickUserinfo;

  @NonNull
  public final ImageView iconRegistBaomiOneclickUserinfo;

  @NonNull
  public final ImageView iconRegistFemaleOneclickUserinfo;

  @NonNull
  public final ImageView iconRegistMaleOneclickUserinfo;

  @NonNull
  public final RelativeLayout rlFinishOneclickUserinfo;

  @NonNull
  public final TextView tvBaomiLabelOneclickUserinfo;

  @NonNull
  public final TextView tvFemaleLabelOneclickUserinfo;

  @NonNull
  public final TextView tvMaleLabelOneclickUserinfo;

  @NonNull
  public final TextView tvPhoneOneclickUserinfo;

  @NonNull
  public final TextView tvUsernameOneclickUserinfo;

  /**
   * Declared as plain View, so any view type carrying this id satisfies bind, with no cast check.
   */
  @NonNull
  public final View vUsernameDividerOneclickUserinfo;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityOneclickloginUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull VariableStateButton btnNextOneclickUserinfo,
      @NonNull ClearableEditText etUsernameOneclickUserinfo,
      @NonNull ImageView iconRegistBaomiOneclickUserinfo,
      @NonNull ImageView iconRegistFemaleOneclickUserinfo,
      @NonNull ImageView iconRegistMaleOneclickUserinfo,
      @NonNull RelativeLayout rlFinishOneclickUserinfo,
      @NonNull TextView tvBaomiLabelOneclickUserinfo,
      @NonNull TextView tvFemaleLabelOneclickUserinfo,
      @NonNull TextView tvMaleLabelOneclickUserinfo, @NonNull TextView tvPhoneOneclickUserinfo,
      @NonNull TextView tvUsernameOneclickUserinfo, @NonNull View vUsernameDividerOneclickUserinfo) {
    this.rootView = rootView;
    this.btnNextOneclickUserinfo = btnNextOneclickUserinfo;
    this.etUsernameOneclickUserinfo = etUsernameOneclickUserinfo;
    this.iconRegistBaomiOneclickUserinfo = iconRegistBaomiOneclickUserinfo;
    this.iconRegistFemaleOneclickUserinfo = iconRegistFemaleOneclickUserinfo;
    this.iconRegistMaleOneclickUserinfo = iconRegistMaleOneclickUserinfo;
    this.rlFinishOneclickUserinfo = rlFinishOneclickUserinfo;
    this.tvBaomiLabelOneclickUserinfo = tvBaomiLabelOneclickUserinfo;
    this.tvFemaleLabelOneclickUserinfo = tvFemaleLabelOneclickUserinfo;
    this.tvMaleLabelOneclickUserinfo = tvMaleLabelOneclickUserinfo;
    this.tvPhoneOneclickUserinfo = tvPhoneOneclickUserinfo;
    this.tvUsernameOneclickUserinfo = tvUsernameOneclickUserinfo;
    this.vUsernameDividerOneclickUserinfo = vUsernameDividerOneclickUserinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneclickloginUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneclickloginUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true, parent.addView
    // below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_oneclicklogin_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneclickloginUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a successful run returns from inside it. Falling out of it only happens
    // through a break after a failed lookup.
    missingId: {
      id = R.id.btn_next_oneclick_userinfo;
      // findViewById is generic, so the cast to VariableStateButton happens at this assignment. A
      // view of another type with this id throws ClassCastException here, not the missing-id
      // exception.
      VariableStateButton btnNextOneclickUserinfo = rootView.findViewById(id);
      if (btnNextOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.et_username_oneclick_userinfo;
      ClearableEditText etUsernameOneclickUserinfo = rootView.findViewById(id);
      if (etUsernameOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.icon_regist_baomi_oneclick_userinfo;
      ImageView iconRegistBaomiOneclickUserinfo = rootView.findViewById(id);
      if (iconRegistBaomiOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.icon_regist_female_oneclick_userinfo;
      ImageView iconRegistFemaleOneclickUserinfo = rootView.findViewById(id);
      if (iconRegistFemaleOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.icon_regist_male_oneclick_userinfo;
      ImageView iconRegistMaleOneclickUserinfo = rootView.findViewById(id);
      if (iconRegistMaleOneclickUserinfo == null) {
        break missingId;
      }

      // This lookup runs sixth. If it alone fails, the five views found before it are discarded
      // and the message names rl_finish_oneclick_userinfo.
      id = R.id.rl_finish_oneclick_userinfo;
      RelativeLayout rlFinishOneclickUserinfo = rootView.findViewById(id);
      if (rlFinishOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_baomi_label_oneclick_userinfo;
      TextView tvBaomiLabelOneclickUserinfo = rootView.findViewById(id);
      if (tvBaomiLabelOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_female_label_oneclick_userinfo;
      TextView tvFemaleLabelOneclickUserinfo = rootView.findViewById(id);
      if (tvFemaleLabelOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_male_label_oneclick_userinfo;
      TextView tvMaleLabelOneclickUserinfo = rootView.findViewById(id);
      if (tvMaleLabelOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_oneclick_userinfo;
      TextView tvPhoneOneclickUserinfo = rootView.findViewById(id);
      if (tvPhoneOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_username_oneclick_userinfo;
      TextView tvUsernameOneclickUserinfo = rootView.findViewById(id);
      if (tvUsernameOneclickUserinfo == null) {
        break missingId;
      }

      id = R.id.v_username_divider_oneclick_userinfo;
      // With View as the target type, only a missing id can fail this step.
      View vUsernameDividerOneclickUserinfo = rootView.findViewById(id);
      if (vUsernameDividerOneclickUserinfo == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. The cast is checked only here, after every child
      // was found.
      return new ActivityOneclickloginUserInfoBinding((RelativeLayout) rootView,
          btnNextOneclickUserinfo, etUsernameOneclickUserinfo, iconRegistBaomiOneclickUserinfo,
          iconRegistFemaleOneclickUserinfo, iconRegistMaleOneclickUserinfo,
          rlFinishOneclickUserinfo, tvBaomiLabelOneclickUserinfo, tvFemaleLabelOneclickUserinfo,
          tvMaleLabelOneclickUserinfo, tvPhoneOneclickUserinfo, tvUsernameOneclickUserinfo,
          vUsernameDividerOneclickUserinfo);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
