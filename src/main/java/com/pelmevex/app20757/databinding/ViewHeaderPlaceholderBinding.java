/*
 * Binds the view_header_placeholder layout, whose root view is the placeholder itself, so root and
 * placeholder are one object. inflate passes the inflated view to bind, which checks only for
 * null. bind casts nothing, so a root of any View class is accepted.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class ViewHeaderPlaceholderBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final View placeholder;

    private ViewHeaderPlaceholderBinding(@NonNull View root, @NonNull View placeholder) {
        this.root = root;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the view parent's layout params.
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_header_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderPlaceholderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields receive the same reference; no child is searched for by ID.
        return new ViewHeaderPlaceholderBinding(rootView, rootView);
    }
}
