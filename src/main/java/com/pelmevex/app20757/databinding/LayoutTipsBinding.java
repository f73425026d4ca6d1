/*
 * Binds layout_tips, whose RelativeLayout root has no child views exposed by the binding, so the
 * binding carries just the root. bind() therefore does no lookups: it rejects a null view, casts
 * it and wraps it.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

/**
 * Binding for R.layout.layout_tips, the tips bar that activity_pai_friend includes as rl_tips.
 */
public final class LayoutTipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutTipsBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTipsBinding bind(@NonNull View rootView) {
        // With no ids to search, this check and the cast below are the only ways bind() can fail.
        // The message names the argument, not a resource id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RelativeLayout throws ClassCastException here.
        return new LayoutTipsBinding((RelativeLayout) rootView);
    }
}
