/*
 * Holds typed references to the four views of the activity_summary layout: a LinearLayout root
 * with back, clear and confirm TextViews and the etSummary EditText. Both inflate overloads
 * inflate the layout without attaching it, then hand the root to bind(). bind() looks up each id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * The fields are final, so a binding reflects the view tree as it was when bind() ran.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app20757.R;

/**
 * Binding for R.layout.activity_summary, the post summary screen.
 */
public final class ActivitySummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnClear;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final EditText etSummary;

    private ActivitySummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnClear, @NonNull TextView btnConfirm, @NonNull EditText etSummary) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.btnConfirm = btnConfirm;
        this.etSummary = etSummary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it, while
        // attachment is left to the explicit addView below. When attachToParent is true, parent
        // must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySummaryBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id pointing at the missing
        // view. For example, a layout without et_summary passes three checks, breaks at the
        // fourth, and the message names et_summary in package:id/name form.
        missingId: {
            id = R.id.btn_back;
            TextView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            TextView btnClear = rootView.findViewById(id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_summary;
            EditText etSummary = rootView.findViewById(id);
            if (etSummary == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a LinearLayout.
            return new ActivitySummaryBinding((LinearLayout) rootView, btnBack, btnClear, btnConfirm, etSummary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
