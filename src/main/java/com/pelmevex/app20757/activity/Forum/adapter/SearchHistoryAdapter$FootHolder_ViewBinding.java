/*
 * Binds the single footer text view of SearchHistoryAdapter.FootHolder and clears it again.
 * ButterKnife.bind in that holder's constructor creates this binder, and unbind may run only once.
 */
package com.pelmevex.app20757.activity.Forum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;

public class SearchHistoryAdapter$FootHolder_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.FootHolder target;

    @UiThread
    public SearchHistoryAdapter$FootHolder_ViewBinding(SearchHistoryAdapter.FootHolder target, View source) {
        this.target = target;

        // Throws when the holder is created if the inflated search_history_foot view lacks this id
        // or the view is not a TextView.
        target.tx_foot = Utils.findRequiredViewAsType(source, R.id.search_history_tx_foot, "field 'tx_foot'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.FootHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tx_foot = null;
    }
}
