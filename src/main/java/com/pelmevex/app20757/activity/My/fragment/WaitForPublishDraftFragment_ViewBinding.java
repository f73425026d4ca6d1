/*
 * Butter Knife view binding for WaitForPublishDraftFragment: the constructor finds
 * pull_recyclerView under the given root view and assigns it to the fragment. unbind nulls it
 * again.
 */
package com.pelmevex.app20757.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class WaitForPublishDraftFragment_ViewBinding implements Unbinder {
    private WaitForPublishDraftFragment target;

    @UiThread
    public WaitForPublishDraftFragment_ViewBinding(WaitForPublishDraftFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not a PullRefreshRecycleView;
        // the quoted field name is used in that error.
        target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitForPublishDraftFragment target = this.target;
        // Clearing target first means a second unbind call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullRecyclerView = null;
    }
}
