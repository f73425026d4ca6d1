/*
 * Binds the fragment_login layout, a FrameLayout root, to twenty child views, including custom
 * ClearableEditText, VariableStateButton and WarningView widgets. inflate creates the tree and
 * calls bind, which looks up each child by ID in a fixed order and stops at the first one not
 * found. Only when all twenty are present does bind call the private constructor. The binding's
 * fields are therefore never null, and a layout missing any of these IDs cannot be bound at all.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.pelmevex.app20757.wedgit.ClearableEditText;
import com.pelmevex.app20757.wedgit.WarningView;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The lookup assigns this field without an explicit cast. A btn_login view of another class
     * would throw ClassCastException during bind.
     */
    @NonNull
    public final VariableStateButton btnLogin;

    @NonNull
    public final ImageView btnQq;

    @NonNull
    public final ImageView btnWeibo;

    @NonNull
    public final ImageView btnWeixin;

    /**
     * The field name differs from its layout ID: conLayout maps to con. The same holds for
     * forgetText to forget, passwordInput to password, registText to regist, usernameInput to
     * username and warningView to warningview. Search by the ID when matching fields to the XML.
     */
    @NonNull
    public final RelativeLayout conLayout;

    @NonNull
    public final TextView forgetText;

    @NonNull
    public final ImageView givBg;

    /**
     * Guidelines are found with findViewById like any other child. Each needs its ID in the
     * layout, or bind fails on it.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageView imageDropdown;

    @NonNull
    public final LinearLayout linearName;

    @NonNull
    public final LinearLayout llInputPassword;

    @NonNull
    public final LinearLayout llThird;

    @NonNull
    public final ClearableEditText passwordInput;

    @NonNull
    public final TextView registText;

    @NonNull
    public final RelativeLayout rlDrop;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final TextView tvSmsLogin;

    @NonNull
    public final ClearableEditText usernameInput;

    @NonNull
    public final WarningView warningView;

    /**
     * Parameters follow the layout IDs in alphabetical order, the same order bind uses. Several
     * share a type (five ImageView, three RelativeLayout, three LinearLayout, three TextView, two
     * ClearableEditText, two Guideline). Swapping two of the same type would still compile but
     * bind the wrong view, so keep this order in step with the call in bind.
     */
    private FragmentLoginBinding(@NonNull FrameLayout rootView,
            @NonNull VariableStateButton btnLogin, @NonNull ImageView btnQq,
            @NonNull ImageView btnWeibo, @NonNull ImageView btnWeixin,
            @NonNull RelativeLayout conLayout, @NonNull TextView forgetText,
            @NonNull ImageView givBg, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
            @NonNull ImageView imageDropdown, @NonNull LinearLayout linearName,
            @NonNull LinearLayout llInputPassword, @NonNull LinearLayout llThird,
            @NonNull ClearableEditText passwordInput, @NonNull TextView registText,
            @NonNull RelativeLayout rlDrop, @NonNull RelativeLayout rlFinish,
            @NonNull TextView tvSmsLogin, @NonNull ClearableEditText usernameInput,
            @NonNull WarningView warningView) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnQq = btnQq;
        this.btnWeibo = btnWeibo;
        this.btnWeixin = btnWeixin;
        this.conLayout = conLayout;
        this.forgetText = forgetText;
        this.givBg = givBg;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.imageDropdown = imageDropdown;
        this.linearName = linearName;
        this.llInputPassword = llInputPassword;
        this.llThird = llThird;
        this.passwordInput = passwordInput;
        this.registText = registText;
        this.rlDrop = rlDrop;
        this.rlFinish = rlFinish;
        this.tvSmsLogin = tvSmsLogin;
        this.usernameInput = usernameInput;
        this.warningView = warningView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, nothing is attached, and the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. attachToParent true requires a non-null
        // parent for the manual addView.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The twenty lookups run in order, and the first null ends the block. For example, if
        // username is absent, the error names username and warningview is never searched. A new
        // child needs its own id assignment, lookup and check inside this block, plus a
        // constructor argument.
        missingId: {
            id = R.id.btn_login;
            VariableStateButton btnLogin = rootView.findViewById(R.id.btn_login);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_qq;
            ImageView btnQq = rootView.findViewById(R.id.btn_qq);
            if (btnQq == null) {
                break missingId;
            }

            id = R.id.btn_weibo;
            ImageView btnWeibo = rootView.findViewById(R.id.btn_weibo);
            if (btnWeibo == null) {
                break missingId;
            }

            id = R.id.btn_weixin;
            ImageView btnWeixin = rootView.findViewById(R.id.btn_weixin);
            if (btnWeixin == null) {
                break missingId;
            }

            // This ID is con, not con_layout. Renaming the field does not change which view is
            // found.
            id = R.id.con;
            RelativeLayout conLayout = rootView.findViewById(R.id.con);
            if (conLayout == null) {
                break missingId;
            }

            id = R.id.forget;
            TextView forgetText = rootView.findViewById(R.id.forget);
            if (forgetText == null) {
                break missingId;
            }

            id = R.id.giv_bg;
            ImageView givBg = rootView.findViewById(R.id.giv_bg);
            if (givBg == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(R.id.guideline2);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = rootView.findViewById(R.id.guideline3);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.image_dropdown;
            ImageView imageDropdown = rootView.findViewById(R.id.image_dropdown);
            if (imageDropdown == null) {
                break missingId;
            }

            id = R.id.linear_name;
            LinearLayout linearName = rootView.findViewById(R.id.linear_name);
            if (linearName == null) {
                break missingId;
            }

            id = R.id.ll_input_password;
            LinearLayout llInputPassword = rootView.findViewById(R.id.ll_input_password);
            if (llInputPassword == null) {
                break missingId;
            }

            id = R.id.ll_third;
            LinearLayout llThird = rootView.findViewById(R.id.ll_third);
            if (llThird == null) {
                break missingId;
            }

            // The password field is found by the ID password. Its ClearableEditText type is
            // enforced by the assignment.
            id = R.id.password;
            ClearableEditText passwordInput = rootView.findViewById(R.id.password);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.regist;
            TextView registText = rootView.findViewById(R.id.regist);
            if (registText == null) {
                break missingId;
            }

            id = R.id.rl_drop;
            RelativeLayout rlDrop = rootView.findViewById(R.id.rl_drop);
            if (rlDrop == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            RelativeLayout rlFinish = rootView.findViewById(R.id.rl_finish);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.tv_sms_login;
            TextView tvSmsLogin = rootView.findViewById(R.id.tv_sms_login);
            if (tvSmsLogin == null) {
                break missingId;
            }

            id = R.id.username;
            ClearableEditText usernameInput = rootView.findViewById(R.id.username);
            if (usernameInput == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all twenty views were
            // found.
            id = R.id.warningview;
            WarningView warningView = rootView.findViewById(R.id.warningview);
            if (warningView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException after every
            // lookup has already succeeded.
            return new FragmentLoginBinding((FrameLayout) rootView, btnLogin, btnQq, btnWeibo,
                    btnWeixin, conLayout, forgetText, givBg, guideline2, guideline3, imageDropdown,
                    linearName, llInputPassword, llThird, passwordInput, registText, rlDrop,
                    rlFinish, tvSmsLogin, usernameInput, warningView);
        }
        // Only the first missing ID is reported. The message is the fixed prefix plus the full
        // resource name, in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
