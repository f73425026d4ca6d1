/*
 * Binds the warning_view layout: a RelativeLayout root holding a TextView with ID warning_text.
 * Both inflate overloads end in bind, which finds the TextView and either builds the binding or
 * throws with the ID's resource name. The child lookup mirrors WarningView2Binding; only the root
 * type and the layout differ.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class WarningViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView warningText;

    private WarningViewBinding(@NonNull RelativeLayout root, @NonNull TextView warningText) {
        this.root = root;
        this.warningText = warningText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static WarningViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarningViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes layout params only. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.warning_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarningViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.warning_text;
            // findViewById searches the root and its descendants, so warning_text may sit at any
            // depth under the RelativeLayout.
            TextView warningText = rootView.findViewById(id);
            if (warningText == null) {
                break missingId;
            }

            return new WarningViewBinding((RelativeLayout) rootView, warningText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
