/*
 * Binds ForumDetailActivity's six view fields to views found by id in the given root view. Unbind
 * reverses the binding and may run only once.
 */
package com.pelmevex.app20757.activity.Forum;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;

public class ForumDetailActivity_ViewBinding implements Unbinder {
  private ForumDetailActivity target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which fails when the id is
   * missing from the layout or the view has another type. The quoted field name is used in that
   * failure message.
   */
  public ForumDetailActivity_ViewBinding(ForumDetailActivity target, View view) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.forumdetail_imv_publish = Utils.findRequiredViewAsType(view, R.id.forumdetail_imv_publish, "field 'forumdetail_imv_publish'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.forumdetail_recyclerView_tiezi, "field 'recyclerView'", RecyclerView.class);
    target.forumdetail_swiperefreshlayout = Utils.findRequiredViewAsType(view, R.id.forumdetail_swiperefreshlayout, "field 'forumdetail_swiperefreshlayout'", SwipeRefreshLayout.class);
    target.forumdetail_tv_forum_name = Utils.findRequiredViewAsType(view, R.id.forumdetail_tv_forum_name, "field 'forumdetail_tv_forum_name'", TextView.class);
    target.forumdetail_toolbar = Utils.findRequiredViewAsType(view, R.id.forumdetail_toolbar, "field 'forumdetail_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ForumDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so this binder no longer holds the
    // activity.
    this.target = null;

    target.rl_finish = null;
    target.forumdetail_imv_publish = null;
    target.recyclerView = null;
    target.forumdetail_swiperefreshlayout = null;
    target.forumdetail_tv_forum_name = null;
    target.forumdetail_toolbar = null;
  }
}
