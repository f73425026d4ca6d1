/*
 * Finds every view ThirdLoginBindPhoneActivity needs in the given root, stores each one in the
 * activity's fields, and sends taps on seven of them to the activity's single onClick. unbind
 * reverses this once: it clears the fields and removes the listeners, so the views and the
 * activity no longer hold each other. The private View fields exist only so unbind can reach the
 * clickable views again.
 */
package com.pelmevex.app20757.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.pelmevex.app20757.wedgit.WarningView;

/** Binds ThirdLoginBindPhoneActivity's views and routes their taps to onClick (written by hand in ButterKnife's form). */
public class ThirdLoginBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private ThirdLoginBindPhoneActivity target;

  /**
   * Each click target is cached here, even when the activity has its own field for it, so unbind
   * can remove its listener.
   */
  private View viewTvBindAccount;

  private View viewBtnNext;

  private View viewTvCountryName;

  private View viewTvGetMessage;

  private View viewTvService;

  private View viewTvPrivacy;

  private View viewIvSelectPrivacyLogin;

  /**
   * Every lookup is required. A missing id, or a view of another class, makes ButterKnife's Utils
   * throw during construction, so a layout that lacks one of these ids fails here rather than
   * later on a null field.
   */
  public ThirdLoginBindPhoneActivity_ViewBinding(final ThirdLoginBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.countryDivider = Utils.findRequiredView(source, R.id.country_divider, "field 'countryDivider'");
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // That way one instance gets both the field and the listener; the quoted text only appears in
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_country_name, "field 'tvCountryName' and method 'onClick'");
    target.tvCountryName = Utils.castView(view, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    viewTvCountryName = view;
    // The debouncing listener ignores further taps on debounced views until the current tap's
    // dispatch has finished, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick, and the activity tells them apart by v's id.
        target.onClick(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_message, "field 'tvGetMessage' and method 'onClick'");
    target.tvGetMessage = Utils.castView(view, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
    viewTvGetMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etChecksms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etChecksms'", EditText.class);
    target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", VariableStateButton.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
    target.v_phone_divider = Utils.findRequiredView(source, R.id.v_phone_divider, "field 'v_phone_divider'");
    target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
    target.v_sms_divider = Utils.findRequiredView(source, R.id.v_sms_divider, "field 'v_sms_divider'");
    view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
    target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
    viewTvBindAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    viewIvSelectPrivacyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_privacy is only a click target: the activity has no field for it, so unbind clears just
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws.
   */
  @Override
  public void unbind() {
    ThirdLoginBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as used, so any later call fails the
    // check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.rlCountry = null;
    target.rlFinish = null;
    target.warningView = null;
    target.rl_check = null;
    target.imv_check = null;
    target.countryDivider = null;
    target.tvCountryName = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvGetMessage = null;
    target.etChecksms = null;
    target.tvSmsCode = null;
    target.btnNext = null;
    target.etCheck = null;
    target.v_phone_divider = null;
    target.v_check_divider = null;
    target.v_sms_divider = null;
    target.tvBindAccount = null;
    target.iv_privacy = null;
    target.tv_tip = null;
    target.tvService = null;

    // Each anonymous listener captures the activity, so removing the listeners cuts the views'
    // references back to it. The cached views are then dropped too.
    viewTvBindAccount.setOnClickListener(null);
    viewTvBindAccount = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvCountryName.setOnClickListener(null);
    viewTvCountryName = null;
    viewTvGetMessage.setOnClickListener(null);
    viewTvGetMessage = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewIvSelectPrivacyLogin.setOnClickListener(null);
    viewIvSelectPrivacyLogin = null;
  }
}
