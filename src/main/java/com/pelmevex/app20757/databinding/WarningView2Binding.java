/*
 * Binds the warning_view2 layout: a LinearLayout root containing a TextView with ID warning_text.
 * inflate builds the tree and passes it to bind, which locates warning_text and throws with its
 * resource name if it is absent. WarningViewBinding looks up the same ID but expects a
 * RelativeLayout root.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class WarningView2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView warningText;

    private WarningView2Binding(@NonNull LinearLayout root, @NonNull TextView warningText) {
        this.root = root;
        this.warningText = warningText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WarningView2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarningView2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent only for layout params keeps attachment under attachToParent's control.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.warning_view2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarningView2Binding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.warning_text;
            TextView warningText = rootView.findViewById(id);
            if (warningText == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. A RelativeLayout root, as
            // WarningViewBinding expects, would throw ClassCastException here.
            return new WarningView2Binding((LinearLayout) rootView, warningText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
