/*
 * Binds the fragment_jiang_li_jing layout, whose root is itself a PullRefreshRecycleView. No child
 * lookup takes place, so the binding holds one view twice, as the private root and as the public
 * recyclerView.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentJiangLiJingBinding implements ViewBinding {
    @NonNull
    private final PullRefreshRecycleView rootView;

    @NonNull
    public final PullRefreshRecycleView recyclerView;

    private FragmentJiangLiJingBinding(@NonNull PullRefreshRecycleView rootView,
            @NonNull PullRefreshRecycleView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public PullRefreshRecycleView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJiangLiJingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJiangLiJingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. attachToParent true needs a non-null parent
        // for the addView call.
        View root = inflater.inflate(R.layout.fragment_jiang_li_jing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJiangLiJingBinding bind(@NonNull View rootView) {
        // The root is checked even though the parameter is annotated NonNull, so a null argument
        // fails with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException. recyclerView and getRoot() always
        // return the same object.
        PullRefreshRecycleView recyclerView = (PullRefreshRecycleView) rootView;

        return new FragmentJiangLiJingBinding((PullRefreshRecycleView) rootView, recyclerView);
    }
}
