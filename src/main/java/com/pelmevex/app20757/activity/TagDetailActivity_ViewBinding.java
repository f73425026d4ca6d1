/*
 * Finds TagDetailActivity's five views by id in a source view and stores them in the activity's
 * public fields; unbind sets them back to null. The one-argument constructor uses the window's
 * decor view as the source, so the content view must be set before it runs.
 */
package com.pelmevex.app20757.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;

public class TagDetailActivity_ViewBinding implements Unbinder {

    private TagDetailActivity activity;

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        TagDetailActivity activity = this.activity;
        if (activity == null) {
            // The activity reference is nulled on the first unbind, so a second call throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Nulling the fields lets the activity's null check on swipeRefreshLayout skip a late
        // callback.
        activity.backIv = null;
        activity.titleTv = null;
        activity.shareIv = null;
        activity.rv = null;
        activity.swipeRefreshLayout = null;
    }

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity activity, View source) {
        this.activity = activity;

        // Each lookup fails if the id is missing or the view has the wrong type; the quoted text
        // names the field in the error.
        activity.backIv = Utils.findRequiredViewAsType(source, R.id.back_tag_detail, "field 'backIv'", ImageView.class);
        activity.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tag_detail, "field 'titleTv'", TextView.class);
        activity.shareIv = Utils.findRequiredViewAsType(source, R.id.share_tag_detail, "field 'shareIv'", ImageView.class);
        activity.rv = Utils.findRequiredViewAsType(source, R.id.rv_tag_detail, "field 'rv'", RecyclerView.class);
        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_tag_detail, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }
}
