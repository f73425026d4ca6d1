/*
 * Gives typed access to the back button, tab strip and pager of the activity_datinggift layout.
 * Both inflate overloads end in bind, which finds each view by id under the given root and throws
 * if any one is absent, so a returned binding never holds a null field.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.PagerSlidingTabStrip;

/** The gift records screen: back, the received/sent tabs and their pages. */
public final class ActivityDatinggiftBinding implements ViewBinding {
    /**
     * The layout's own top view, handed out by getRoot; bind casts the root it is given to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final PagerSlidingTabStrip tabLayout;
    @NonNull
    public final ViewPager viewPager;

    private ActivityDatinggiftBinding(@NonNull LinearLayout root, @NonNull ImageView btnBack, @NonNull PagerSlidingTabStrip tabLayout, @NonNull ViewPager viewPager) {
        this.root = root;
        this.btnBack = btnBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand, because attaching inside inflate
        // would return the parent instead of the layout root that bind needs; the parent is still
        // passed so its layout params apply, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_datinggift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDatinggiftBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            PagerSlidingTabStrip tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            return new ActivityDatinggiftBinding((LinearLayout) rootView, btnBack, tabLayout, viewPager);
        }
        // id still holds the lookup that failed: if tab_layout is missing, the message ends in a
        // name such as com.pelmevex.app20757:id/tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
