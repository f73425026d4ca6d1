/*
 * Assigns the annotated view fields of GroupQrCodeActivity from the layout and later clears them.
 * Each constructor looks up every view by id under a root view, and unbind nulls those same
 * fields; a second unbind on one instance throws.
 */
package com.pelmevex.app20757.activity.Chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;

public class GroupQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; once it is null, the bindings count as cleared.
     */
    private GroupQrCodeActivity activity;

    @UiThread
    public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set; init calls
        // ButterKnife.bind only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws, with the quoted field description in its message, when the view is
        // missing or has another type. Binding therefore stops at the first bad id.
        activity.imvFinish = Utils.findRequiredViewAsType(view, R.id.imv_finish, "field 'imvFinish'", ImageView.class);
        activity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.toolBar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        activity.ivGroup = Utils.findRequiredViewAsType(view, R.id.iv_group, "field 'ivGroup'", ImageView.class);
        activity.tvGroupName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        activity.tvGroupDesc = Utils.findRequiredViewAsType(view, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
        activity.tvSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        activity.tvShare = Utils.findRequiredViewAsType(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        activity.rlButton = Utils.findRequiredViewAsType(view, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
        activity.tvHello = Utils.findRequiredViewAsType(view, R.id.tv_hello, "field 'tvHello'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupQrCodeActivity activity = this.activity;
        if (activity == null) {
            // A repeated unbind fails here rather than silently nulling the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is dropped before the fields are cleared, so this binding no
        // longer holds the activity.
        this.activity = null;

        activity.imvFinish = null;
        activity.tvName = null;
        activity.toolBar = null;
        activity.ivGroup = null;
        activity.tvGroupName = null;
        activity.tvGroupDesc = null;
        activity.tvSave = null;
        activity.tvShare = null;
        activity.rlButton = null;
        activity.tvHello = null;

    }
}
