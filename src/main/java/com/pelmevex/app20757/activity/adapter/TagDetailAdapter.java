/*
 * Adds nothing to BaseQfDelegateAdapter: it only passes up the context, the shared view pool and
 * the vlayout layout manager, so all module handling comes from the base class.
 */
package com.pelmevex.app20757.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;

/** The tag page's feed: the built-in modules and the footer. */
public class TagDetailAdapter extends BaseQfDelegateAdapter {

    public TagDetailAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }
}
