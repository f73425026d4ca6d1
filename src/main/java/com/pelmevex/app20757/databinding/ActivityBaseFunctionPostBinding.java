/*
 * Binds the basic-mode post layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up the toolbar, the back button and the WebView by id, in that order. If a
 * lookup returns null, bind stops at the first missing view and throws a NullPointerException
 * naming that id's resource. As a result, a returned binding always has every field set.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

/** The basic-mode post page: a toolbar with a back button over the share poster's WebView. */
public final class ActivityBaseFunctionPostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView back;
    @NonNull
    public final WebView webView;

    private ActivityBaseFunctionPostBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar,
            @NonNull ImageView back, @NonNull WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.back = back;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBaseFunctionPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseFunctionPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so bind always gets the
        // layout's own root rather than the parent. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_base_function_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseFunctionPostBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: each failed lookup breaks out with id still holding the missing view's
        // id, and the code after the block turns it into a resource name.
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
            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's top view must be one, or a
            // ClassCastException is thrown here.
            return new ActivityBaseFunctionPostBinding((LinearLayout) rootView, toolbar, back, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
