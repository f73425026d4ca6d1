/*
 * Binds LoginActivity's rlFinish field to the rl_finish view in the given root. unbind nulls that
 * field, and it throws if called a second time.
 */
package com.pelmevex.app20757.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View view) {
    this.target = target;

    // Fails if rl_finish is absent from the layout or is not a RelativeLayout.
    target.rlFinish = Utils.findRequiredViewAsType(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFinish = null;
  }
}
