/*
 * Binds the fragment_layout_home layout, a FrameLayout root, to a RecyclerView and a
 * SwipeRefreshLayout. inflate creates the tree, adds it to a parent only on request, and hands it
 * to bind. bind resolves both children by ID and builds the instance through the private
 * constructor. A missing child stops binding with a NullPointerException that carries its resource
 * name.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class FragmentLayoutHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentLayoutHomeBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root has no container-specific layout params. The caller must add
        // getRoot() to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always done manually below rather than by the inflater. A true
        // attachToParent with a null parent reaches parent.addView.
        View root = inflater.inflate(R.layout.fragment_layout_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLayoutHomeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id always holds the ID of the lookup in progress. After a break it names the failed
        // view, such as swiperefreshlayout when only recyclerView is present.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Unlike the LinearLayout-rooted home bindings, this one requires a FrameLayout root.
            // Any other root type throws ClassCastException here.
            return new FragmentLayoutHomeBinding((FrameLayout) rootView, recyclerView,
                    swipeRefreshLayout);
        }
        // getResourceName returns the full name of the form package:id/entry, which is appended to
        // the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
