/*
 * Connects the keyword text, the delete icon and the row container of a search history row to
 * SearchHistoryAdapter.MyViewHolder, and detaches them on unbind. The binder is built by
 * ButterKnife.bind in the holder's constructor.
 */
package com.pelmevex.app20757.activity.Forum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;

public class SearchHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.MyViewHolder target;

    @UiThread
    public SearchHistoryAdapter$MyViewHolder_ViewBinding(SearchHistoryAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if item_search_history lacks the id or the view has another
        // class.
        target.tx_keyword = Utils.findRequiredViewAsType(source, R.id.search_history_tx, "field 'tx_keyword'", TextView.class);
        target.btn_del = Utils.findRequiredViewAsType(source, R.id.search_history_img_del, "field 'btn_del'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.MyViewHolder target = this.target;
        // target doubles as the bound flag, so unbind works once and any repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tx_keyword = null;
        target.btn_del = null;
        target.container = null;
    }
}
