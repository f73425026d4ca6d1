/*
 * Wraps the fragment_home_video_list layout, a LinearLayout root holding a PagerSlidingTabStrip
 * and a ViewPager, in typed final fields. Both inflate overloads end in bind, and bind alone looks
 * up the children and calls the private constructor. Callers therefore get either a binding whose
 * fields are all non-null or a NullPointerException naming the absent view.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.PagerSlidingTabStrip;

public final class FragmentHomeVideoListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PagerSlidingTabStrip tabLayout;

    @NonNull
    public final ViewPager vpContent;

    private FragmentHomeVideoListBinding(@NonNull LinearLayout rootView,
            @NonNull PagerSlidingTabStrip tabLayout, @NonNull ViewPager vpContent) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the root gets layout params that suit it.
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeVideoListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so a break leaves it holding the ID that failed. For
        // example, if tabLayout is found but vp_content is not, the message names vp_content.
        missingId: {
            id = R.id.tabLayout;
            PagerSlidingTabStrip tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager vpContent = rootView.findViewById(R.id.vp_content);
            if (vpContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentHomeVideoListBinding((LinearLayout) rootView, tabLayout,
                vpContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
