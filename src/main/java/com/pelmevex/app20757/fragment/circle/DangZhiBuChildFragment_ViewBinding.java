/*
 * Binds the recyclerView field of a DangZhiBuChildFragment for ButterKnife and clears it again:
 * the constructor looks up R.id.recyclerView in the given view, and unbind sets the field to null.
 */
package com.pelmevex.app20757.fragment.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.QfPullRefreshRecycleView;

import butterknife.internal.Utils;

public class DangZhiBuChildFragment_ViewBinding implements Unbinder {
    private DangZhiBuChildFragment target;

    @UiThread
    public DangZhiBuChildFragment_ViewBinding(DangZhiBuChildFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the view or the found view is
        // not a QfPullRefreshRecycleView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DangZhiBuChildFragment target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
