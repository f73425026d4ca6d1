/*
 * Binds the webview_play_view layout, a RelativeLayout root with seven children reached by ID. The
 * children are two ImageViews, a LinearLayout, a LoadingView, a nested RelativeLayout, a TextView
 * and a FrameLayout. inflate builds the tree and passes it to bind, which resolves the children in
 * a fixed order inside a labeled block. The first failed lookup breaks out with its ID still in
 * id, and a single error path turns that ID into an exception. A binding is therefore created only
 * with every field set.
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
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.wedgit.LoadingView;

public final class WebviewPlayViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llWaitTryWatch;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RelativeLayout rlHasTitleTop;

    @NonNull
    public final TextView tvTopTitle;

    @NonNull
    public final FrameLayout webLayout;

    private WebviewPlayViewBinding(@NonNull RelativeLayout root, @NonNull ImageView ivBack,
            @NonNull ImageView ivShare, @NonNull LinearLayout llWaitTryWatch,
            @NonNull LoadingView loadingView, @NonNull RelativeLayout rlHasTitleTop,
            @NonNull TextView tvTopTitle, @NonNull FrameLayout webLayout) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.llWaitTryWatch = llWaitTryWatch;
        this.loadingView = loadingView;
        this.rlHasTitleTop = rlHasTitleTop;
        this.tvTopTitle = tvTopTitle;
        this.webLayout = webLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static WebviewPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewPlayViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only, and attachment waits for the check below. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.webview_play_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewPlayViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            // Lookup order is iv_back, iv_share, ll_wait_try_watch, loadingView, rl_has_title_top,
            // tv_top_title, web_layout. If, say, iv_share and web_layout are both absent, id stops
            // at iv_share and only that name is reported.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ll_wait_try_watch;
            LinearLayout llWaitTryWatch = rootView.findViewById(id);
            if (llWaitTryWatch == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rl_has_title_top;
            RelativeLayout rlHasTitleTop = rootView.findViewById(id);
            if (rlHasTitleTop == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = rootView.findViewById(id);
            if (tvTopTitle == null) {
                break missingId;
            }

            id = R.id.web_layout;
            FrameLayout webLayout = rootView.findViewById(id);
            if (webLayout == null) {
                break missingId;
            }

            // Every lookup passed, so all eight references are non-null. The root cast still fails
            // if the root is not a RelativeLayout.
            return new WebviewPlayViewBinding((RelativeLayout) rootView, ivBack, ivShare,
                    llWaitTryWatch, loadingView, rlHasTitleTop, tvTopTitle, webLayout);
        }
        // getResourceName renders the failing ID in package:type/entry form, which becomes the end
        // of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
