/*
 * Binds the toast_fail layout: a LinearLayout root with one TextView found by the ID
 * num_add_experience. ToastExperienceUpBinding looks up the same ID in its own layout. inflate
 * builds the tree and defers to bind, which either returns a complete binding or throws, naming
 * the missing ID.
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

public final class ToastFailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView numAddExperience;

    private ToastFailBinding(@NonNull LinearLayout root, @NonNull TextView numAddExperience) {
        this.root = root;
        this.numAddExperience = numAddExperience;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToastFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params here and attaching is done separately. As a result,
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.toast_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastFailBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.num_add_experience;
            TextView numAddExperience = rootView.findViewById(id);
            if (numAddExperience == null) {
                break missingId;
            }

            return new ToastFailBinding((LinearLayout) rootView, numAddExperience);
        }
        // This line is reached only through break, when id is num_add_experience, and
        // getResourceName makes that ID readable for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
