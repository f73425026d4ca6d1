package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vlayout's VirtualLayoutManager (vlayout is not served): a vertical layout manager
 * that lays the rows of all sub-adapters out one after another, keeping the layout helpers that
 * the DelegateAdapter hands it.
 */
public class VirtualLayoutManager extends LinearLayoutManager {

    private final List<LayoutHelper> layoutHelpers = new ArrayList<>();

    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        layoutHelpers.clear();
        if (helpers != null) {
            layoutHelpers.addAll(helpers);
        }
    }

    public List<LayoutHelper> getLayoutHelpers() {
        return layoutHelpers;
    }
}
