/*
 * Binds the title_onclicklogin layout, a LinearLayout root with two ImageViews, a RelativeLayout
 * and a plain View reached by ID. Either inflate overload ends in bind, which searches the tree
 * for the four children in a fixed order. The binding is built only after every lookup succeeds.
 * The labeled block lets each failed lookup jump straight to one shared error path, so no field is
 * left null.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class TitleOnclickloginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView backTitleOneclick;

    @NonNull
    public final ImageView backivTitleOneclick;

    @NonNull
    public final RelativeLayout rlFinishTitleOneclick;

    @NonNull
    public final View viewTitleOneclick;

    /**
     * bind finds all four children before this private constructor runs, so every instance has all
     * fields set.
     */
    private TitleOnclickloginBinding(@NonNull LinearLayout root,
            @NonNull ImageView backTitleOneclick, @NonNull ImageView backivTitleOneclick,
            @NonNull RelativeLayout rlFinishTitleOneclick, @NonNull View viewTitleOneclick) {
        this.root = root;
        this.backTitleOneclick = backTitleOneclick;
        this.backivTitleOneclick = backivTitleOneclick;
        this.rlFinishTitleOneclick = rlFinishTitleOneclick;
        this.viewTitleOneclick = viewTitleOneclick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-compatible layout
        // params. parent.addView below then needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.title_onclicklogin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleOnclickloginBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            // Lookup order is back_title_oneclick, backiv_title_oneclick,
            // rl_finish_title_oneclick, view_title_oneclick. For example, if only the third and
            // fourth are absent, id stops at rl_finish_title_oneclick and that name is reported.
            id = R.id.back_title_oneclick;
            ImageView backTitleOneclick = rootView.findViewById(id);
            if (backTitleOneclick == null) {
                break missingId;
            }

            id = R.id.backiv_title_oneclick;
            ImageView backivTitleOneclick = rootView.findViewById(id);
            if (backivTitleOneclick == null) {
                break missingId;
            }

            id = R.id.rl_finish_title_oneclick;
            RelativeLayout rlFinishTitleOneclick = rootView.findViewById(id);
            if (rlFinishTitleOneclick == null) {
                break missingId;
            }

            id = R.id.view_title_oneclick;
            View viewTitleOneclick = rootView.findViewById(id);
            if (viewTitleOneclick == null) {
                break missingId;
            }

            return new TitleOnclickloginBinding((LinearLayout) rootView, backTitleOneclick,
                    backivTitleOneclick, rlFinishTitleOneclick, viewTitleOneclick);
        }
        // getResourceName resolves the last assigned id, which is the first missing one, into a
        // readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
