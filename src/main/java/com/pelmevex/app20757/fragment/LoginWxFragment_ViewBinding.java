/*
 * Binds LoginWxFragment's views and sends clicks on the privacy link, the privacy icon and the
 * finish area to its onClick through debouncing listeners. The constructor looks up each required
 * id and throws, naming the field, when a view is missing or of the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind nulls the fragment's six view
 * fields, then clears those listeners, and throws if it is called twice.
 */
package com.pelmevex.app20757.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;

public class LoginWxFragment_ViewBinding implements Unbinder {
  private LoginWxFragment target;

  private View privacyView;

  private View privacyIconView;

  private View finishView;

  @UiThread
  public LoginWxFragment_ViewBinding(final LoginWxFragment target, View source) {
    this.target = target;

    View view;
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
    target.tvLoginMore = Utils.findRequiredViewAsType(source, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
    // tv_service gets only a field here; the fragment's initView sets its click listener.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_loginwx, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_loginwx, "field 'iv_privacy'", ImageView.class);
    privacyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_finish has no field on the fragment, so finishView is the only reference unbind can use
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWxFragment target = this.target;
    // The target reference doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.tvLoginMore = null;
    target.tvService = null;
    target.tvPrivacy = null;
    target.givBg = null;
    target.iv_privacy = null;

    privacyView.setOnClickListener(null);
    privacyView = null;
    privacyIconView.setOnClickListener(null);
    privacyIconView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
