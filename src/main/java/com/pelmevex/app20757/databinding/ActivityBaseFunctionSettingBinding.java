/*
 * Binds the basic-mode settings layout. bind looks up the toolbar, the back icon, the mode toggle,
 * the two mode tips and the about row by id, in that order, and returns a binding only when all
 * six are found. The first missing view ends the search and becomes a NullPointerException naming
 * its resource, so callers never see a partly filled binding. inflate creates the tree unattached,
 * adds it to the parent when asked, and then calls bind on the new root.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.ToggleButton;

/** The basic-mode settings page: the mode switch, the tip for each mode and the "about" row. */
public final class ActivityBaseFunctionSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView back;
    /**
     * This is the app's own ToggleButton widget. The layout must declare that class at this id, or
     * the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final ToggleButton toggleBaseFunction;
    @NonNull
    public final TextView normalModeTip;
    @NonNull
    public final TextView baseModeTip;
    @NonNull
    public final RelativeLayout about;

    private ActivityBaseFunctionSettingBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar,
            @NonNull ImageView back, @NonNull ToggleButton toggleBaseFunction,
            @NonNull TextView normalModeTip, @NonNull TextView baseModeTip, @NonNull RelativeLayout about) {
        this.root = root;
        this.toolbar = toolbar;
        this.back = back;
        this.toggleBaseFunction = toggleBaseFunction;
        this.normalModeTip = normalModeTip;
        this.baseModeTip = baseModeTip;
        this.about = about;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBaseFunctionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseFunctionSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_base_function_setting, parent, false);
        // Adding after inflating, instead of letting inflate attach, keeps root pointing at the
        // layout's top view. A null parent with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseFunctionSettingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }
            id = R.id.toggle_base_function;
            ToggleButton toggleBaseFunction = rootView.findViewById(id);
            if (toggleBaseFunction == null) {
                break missingId;
            }
            id = R.id.normal_mode_tip;
            TextView normalModeTip = rootView.findViewById(id);
            if (normalModeTip == null) {
                break missingId;
            }
            id = R.id.base_mode_tip;
            TextView baseModeTip = rootView.findViewById(id);
            if (baseModeTip == null) {
                break missingId;
            }
            id = R.id.about;
            RelativeLayout about = rootView.findViewById(id);
            if (about == null) {
                break missingId;
            }
            // Reached only when all six lookups succeed. The cast requires the layout's top view
            // to be a LinearLayout.
            return new ActivityBaseFunctionSettingBinding((LinearLayout) rootView, toolbar, back,
                    toggleBaseFunction, normalModeTip, baseModeTip, about);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
