/*
 * Wraps the toast_voice_short layout, whose root is a FrameLayout, and exposes no child views.
 * inflate creates the tree, and bind only null-checks and casts the root.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class ToastVoiceShortBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    private ToastVoiceShortBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToastVoiceShortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastVoiceShortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only, without attaching the view. A true attachToParent
        // then needs parent to be non-null for the addView call.
        View root = inflater.inflate(R.layout.toast_voice_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastVoiceShortBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a FrameLayout; there is no child
        // lookup to fail.
        return new ToastVoiceShortBinding((FrameLayout) rootView);
    }
}
