/*
 * Binds the test_screenscream layout: a ConstraintLayout root holding a CameraGLSurfaceView and an
 * ImageView. inflate builds the view tree and passes it to bind, which looks up each child by ID.
 * bind constructs the binding only when both children are found. A missing child makes bind throw
 * with the resource name of that child's ID instead of returning a partial binding.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.CameraGLSurfaceView;

public final class TestScreenscreamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CameraGLSurfaceView gl;

    @NonNull
    public final ImageView img;

    private TestScreenscreamBinding(@NonNull ConstraintLayout root,
            @NonNull CameraGLSurfaceView gl, @NonNull ImageView img) {
        this.root = root;
        this.gl = gl;
        this.img = img;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TestScreenscreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestScreenscreamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout params. Attachment happens below when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.test_screenscream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestScreenscreamBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.gl;
            // Lookups run in order, gl then img, so if both are absent the error names gl.
            CameraGLSurfaceView gl = rootView.findViewById(id);
            if (gl == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            return new TestScreenscreamBinding((ConstraintLayout) rootView, gl, img);
        }
        // id still holds the ID whose lookup failed, and getResourceName turns it into the
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
