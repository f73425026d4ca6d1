/*
 * Binds the toast_experience_up layout, whose LinearLayout root contains a TextView with ID
 * num_add_experience. Both inflate overloads finish in bind, which finds that TextView under the
 * root. If the TextView is absent, bind throws rather than returning a binding with a null field.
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

public final class ToastExperienceUpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView numAddExperience;

    private ToastExperienceUpBinding(@NonNull LinearLayout root,
            @NonNull TextView numAddExperience) {
        this.root = root;
        this.numAddExperience = numAddExperience;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToastExperienceUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastExperienceUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent gives the root matching layout params, while attachment is left to the
        // addView call below. That call requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.toast_experience_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastExperienceUpBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.num_add_experience;
            // With only one required child, a failed lookup always reports num_add_experience. The
            // root cast below throws ClassCastException if the root is not a LinearLayout.
            TextView numAddExperience = rootView.findViewById(id);
            if (numAddExperience == null) {
                break missingId;
            }

            return new ToastExperienceUpBinding((LinearLayout) rootView, numAddExperience);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
