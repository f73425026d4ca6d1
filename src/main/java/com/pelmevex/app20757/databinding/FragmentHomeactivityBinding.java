/*
 * Binds the fragment_homeactivity layout, a LinearLayout root, to its RecyclerView and
 * SwipeRefreshLayout. inflate builds the view tree and passes it to bind, which finds both
 * children by ID. bind either returns a binding with both fields set or throws naming the first
 * child not found. getRoot returns the root that the caller places on screen.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class FragmentHomeactivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentHomeactivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when the caller asks to attach. The parent then
        // only supplies layout params, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_homeactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeactivityBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The lookup order is recyclerView first, then swiperefreshlayout. If both are absent,
            // only recyclerView is reported, because the break skips the second search.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            // findViewById searches the root and all its descendants, so the refresh layout may
            // sit at any depth below the root.
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout. getRoot relies on that
            // narrower type.
            return new FragmentHomeactivityBinding((LinearLayout) rootView, recyclerView,
                    swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
