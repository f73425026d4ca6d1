/*
 * Binds the swipe-refresh layout and recycler view of a MyPublishForumListFragment from a given
 * root view, and nulls both fields on unbind. With no decor-view constructor, the caller must pass
 * the fragment's inflated view. findRequiredViewAsType throws if either id is missing, and a
 * second unbind throws because target is cleared first.
 */
package com.pelmevex.app20757.activity.My.myforums;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;

import butterknife.internal.Utils;

public class MyPublishForumListFragment_ViewBinding implements Unbinder {
  private MyPublishForumListFragment target;

  @UiThread
  public MyPublishForumListFragment_ViewBinding(MyPublishForumListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishForumListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
