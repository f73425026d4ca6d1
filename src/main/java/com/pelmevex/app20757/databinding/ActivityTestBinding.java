/*
 * Binds the activity_test layout: a LinearLayout root holding an etInput EditText, a btnTest
 * Button, a tvResult TextView and an ivAvatar ImageView. inflate() produces the root detached,
 * optionally adds it to the given parent, and passes it to bind(). bind() resolves the four ids in
 * order and fails fast on the first absent one. Every field is filled only by the private
 * constructor that bind() calls.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmevex.app20757.R;

/** The check screen: column text in, a button, the parsed list out, and an avatar. */
public final class ActivityTestBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final Button btnTest;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final ImageView ivAvatar;

    private ActivityTestBinding(@NonNull LinearLayout root, @NonNull EditText etInput, @NonNull Button btnTest, @NonNull TextView tvResult, @NonNull ImageView ivAvatar) {
        this.root = root;
        this.etInput = etInput;
        this.btnTest = btnTest;
        this.tvResult = tvResult;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here lets the inflater build layout params for the root from it, even
        // though attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block by break skips the return, so the code after the block runs
        // only when a lookup failed, with id still holding the failed id. If et_input is missing,
        // the other three ids are never searched.
        missingId: {
            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }
            id = R.id.btn_test;
            Button btnTest = rootView.findViewById(id);
            if (btnTest == null) {
                break missingId;
            }
            id = R.id.tv_result;
            TextView tvResult = rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            // Casting to LinearLayout assumes the layout's root element type; any other root type
            // makes this throw ClassCastException.
            return new ActivityTestBinding((LinearLayout) rootView, etInput, btnTest, tvResult, ivAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
