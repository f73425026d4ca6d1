/*
 * Gives typed access to a back text and the RecyclerView of the local music screen; bind finds
 * both under the given root in that order and throws, naming the first absent one.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app20757.R;

/**
 * Binding for R.layout.activity_local_musics, the list of the device's songs.
 */
public final class ActivityLocalMusicsBinding implements ViewBinding {
    /**
     * Root from the layout, cast to LinearLayout by bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityLocalMusicsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root, not the parent, comes back for bind;
        // attachToParent true then adds it and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_local_musics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalMusicsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            TextView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            // This id is recyclerView in camel case, unlike the snake case btn_back above;
            // renaming either in the layout must be matched here.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityLocalMusicsBinding((LinearLayout) rootView, btnBack, recyclerView);
        }
        // If btn_back is present but recyclerView is not, the message names the recyclerView id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
