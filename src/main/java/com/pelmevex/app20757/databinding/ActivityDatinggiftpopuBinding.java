/*
 * Gives typed access to the popularity list screen's title, tab strip and pager, plus its bottom
 * row of rank text, avatar, user name and confirm button. Inflating always goes through bind,
 * which checks the eight child ids in a fixed order, from btn_back to btn_confirm, and stops at
 * the first that is absent. The finished binding only holds views and no other state; changing a
 * layout id without changing its lookup here makes bind throw at runtime.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.PagerSlidingTabStrip;

/** The popularity list screen: title, tabs and pages, and the bottom bar with my rank, avatar, name and the confirm button. */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; it must be a LinearLayout, since bind casts to that type.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final PagerSlidingTabStrip tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final ImageView ivavatarBottomDatingpopu;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView btnConfirm;

    /**
     * Private, so bind is the single way to build an instance, and it passes only views it has
     * already checked for null.
     */
    private ActivityDatinggiftpopuBinding(@NonNull LinearLayout root, @NonNull ImageView btnBack, @NonNull TextView tvTitle, @NonNull PagerSlidingTabStrip tabLayout, @NonNull ViewPager viewPager, @NonNull TextView tvRank, @NonNull ImageView ivavatarBottomDatingpopu, @NonNull TextView tvUsername, @NonNull TextView btnConfirm) {
        this.root = root;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tvRank = tvRank;
        this.ivavatarBottomDatingpopu = ivavatarBottomDatingpopu;
        this.tvUsername = tvUsername;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation rather than by the inflater, which would return the
        // parent and not the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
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
            id = R.id.tv_rank;
            TextView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }
            // Typed as ImageView here; if the layout puts another view type under this id, the
            // assignment fails with ClassCastException rather than the missing-view error.
            id = R.id.ivavatar_bottom_datingpopu;
            ImageView ivavatarBottomDatingpopu = rootView.findViewById(id);
            if (ivavatarBottomDatingpopu == null) {
                break missingId;
            }
            id = R.id.tv_username;
            TextView tvUsername = rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            TextView btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, btnBack, tvTitle, tabLayout, viewPager, tvRank, ivavatarBottomDatingpopu, tvUsername, btnConfirm);
        }
        // Turns the numeric id into its resource name for the message; with btn_confirm absent but
        // every earlier view present, the text reads Missing required view with ID: followed by
        // the btn_confirm resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
