/*
 * Wraps the root of the stub_pai_detail_video_scroll_hint layout, which must be a
 * HintGestureDetectLayout, and exposes it through getRoot. The one-argument inflate delegates to
 * the three-argument form, which inflates the layout and hands the view to bind. bind only checks
 * for null and casts, because this layout exposes no child views by ID.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.HintGestureDetectLayout;

public final class StubPaiDetailVideoScrollHintBinding implements ViewBinding {
    @NonNull
    private final HintGestureDetectLayout root;

    private StubPaiDetailVideoScrollHintBinding(@NonNull HintGestureDetectLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public HintGestureDetectLayout getRoot() {
        return root;
    }

    @NonNull
    public static StubPaiDetailVideoScrollHintBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubPaiDetailVideoScrollHintBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater build layout params
        // suited to parent without adding the view yet. A true attachToParent therefore requires a
        // non-null parent for addView below.
        View root = inflater.inflate(R.layout.stub_pai_detail_video_scroll_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubPaiDetailVideoScrollHintBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        return new StubPaiDetailVideoScrollHintBinding((HintGestureDetectLayout) rootView);
    }
}
