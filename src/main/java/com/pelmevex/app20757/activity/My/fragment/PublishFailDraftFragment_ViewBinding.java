/*
 * Binds the fragment's pull-to-refresh list from its layout and clears it again. The constructor
 * looks up R.id.pull_recyclerView and stores it in the fragment. unbind nulls that field and the
 * stored fragment, so a second unbind throws IllegalStateException.
 */
package com.pelmevex.app20757.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class PublishFailDraftFragment_ViewBinding implements Unbinder {
  private PublishFailDraftFragment fragment;

  @UiThread
  public PublishFailDraftFragment_ViewBinding(PublishFailDraftFragment fragment, View source) {
    this.fragment = fragment;

    fragment.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFailDraftFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.pullRecyclerView = null;
  }
}
