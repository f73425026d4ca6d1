/*
 * Attaches RegistUserInfoActivity's views to its fields and routes the taps of eleven views to
 * target.onClick as the constructor runs, then undoes both in unbind. Each lookup throws in the
 * constructor if its id is absent from the layout or the view has another type, and the message
 * names the field. The male, female and baomi icons and their three labels are all tap targets, so
 * onClick must tell each icon from its label by the view passed alone. unbind runs once: it nulls
 * the twenty bound fields and removes the eleven listeners through the view references kept for
 * that.
 */
package com.pelmevex.app20757.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.pelmevex.app20757.wedgit.WarningView;

/** Binds RegistUserInfoActivity's views and routes their taps to onClick (written by hand in ButterKnife's form). */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are cleared, and unbind then throws.
   */
  private RegistUserInfoActivity target;

  /**
   * rl_finish here and tv_privacy in viewTvPrivacy have no activity field, so these references are
   * unbind's only route to their listeners.
   */
  private View viewRlFinish;

  private View viewTvService;

  private View viewBtnNext;

  private View viewIconRegistMale;

  private View viewTvMaleLabel;

  private View viewIconRegistFemale;

  private View viewTvFemaleLabel;

  private View viewTvPrivacy;

  private View viewTvBaomiLabelUserinfo;

  private View viewIconRegistBaomiUserinfo;

  private View viewIvSelectPrivacyRegister;

  /**
   * The activity's fields are written directly, so they must stay reachable from this package.
   */
  public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    // The three dividers are looked up as plain Views with no cast, so a view of any type with
    // those ids binds.
    target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
    target.v_password_divider = Utils.findRequiredView(source, R.id.v_password_divider, "field 'v_password_divider'");
    target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
    // A field that is also a tap target is found once, cast for the field and kept for unbind,
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.icon_regist_male, "field 'icon_regist_male' and method 'onClick'");
    target.icon_regist_male = Utils.castView(view, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    viewIconRegistMale = view;
    // The debouncing listener drops further taps on any debounced view until the main thread runs
    // its posted re-enable, so a quick double tap on an icon or a label reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_regist_female, "field 'icon_regist_female' and method 'onClick'");
    target.icon_regist_female = Utils.castView(view, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    viewIconRegistFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // icon_regist_baomi_userinfo fills icon_regist_baomi and tv_baomi_label_userinfo fills
    // tv_baomi_label; the id suffix does not appear in the field name.
    view = Utils.findRequiredView(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi' and method 'onClick'");
    target.icon_regist_baomi = Utils.castView(view, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
    viewIconRegistBaomiUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female_label, "field 'tv_female_label' and method 'onClick'");
    target.tv_female_label = Utils.castView(view, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    viewTvFemaleLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_male_label, "field 'tv_male_label' and method 'onClick'");
    target.tv_male_label = Utils.castView(view, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    viewTvMaleLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label' and method 'onClick'");
    target.tv_baomi_label = Utils.castView(view, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
    viewTvBaomiLabelUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
    // The id is iv_select_privacy_register while the field is iv_isselect_privacy, unlike the
    // identify-phone binding, whose id is iv_isselect_privacy_register.
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    viewIvSelectPrivacyRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_des_privacy comes from tv_des_privacy_register, not from the tv_des_privacy id the other
    // two bindings use.
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
    // rl_finish and tv_privacy are tap targets only, so they get no field, just a kept reference.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewRlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegistUserInfoActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds none of the twenty views.
    target.mUsernameEditText = null;
    target.mPasswordEditText = null;
    target.mWarningView = null;
    target.v_username_divider = null;
    target.v_password_divider = null;
    target.v_check_divider = null;
    target.icon_regist_male = null;
    target.icon_regist_female = null;
    target.icon_regist_baomi = null;
    target.tv_female_label = null;
    target.tv_male_label = null;
    target.tv_baomi_label = null;
    target.imv_check = null;
    target.rl_check = null;
    target.tv_service = null;
    target.btn_next = null;
    target.et_check = null;
    target.ll_tiaokuan = null;
    target.iv_isselect_privacy = null;
    target.tv_des_privacy = null;

    // Listeners capture target, so each view loses its listener before the reference to it is
    // dropped; this keeps the views from holding the activity after unbind.
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIconRegistMale.setOnClickListener(null);
    viewIconRegistMale = null;
    viewTvMaleLabel.setOnClickListener(null);
    viewTvMaleLabel = null;
    viewIconRegistFemale.setOnClickListener(null);
    viewIconRegistFemale = null;
    viewTvFemaleLabel.setOnClickListener(null);
    viewTvFemaleLabel = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewTvBaomiLabelUserinfo.setOnClickListener(null);
    viewTvBaomiLabelUserinfo = null;
    viewIconRegistBaomiUserinfo.setOnClickListener(null);
    viewIconRegistBaomiUserinfo = null;
    viewIvSelectPrivacyRegister.setOnClickListener(null);
    viewIvSelectPrivacyRegister = null;
  }
}
