/*
 * Binds UserCollectVideoActivity's toolbar, back area and title fields to their ids, searching
 * either the decor view or a given root. It nulls them again on unbind.
 */
package com.pelmevex.app20757.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;

import butterknife.internal.Utils;

public class UserCollectVideoActivity_ViewBinding implements Unbinder {
    private UserCollectVideoActivity target;

    @UiThread
    public UserCollectVideoActivity_ViewBinding(UserCollectVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCollectVideoActivity_ViewBinding(UserCollectVideoActivity target, View source) {
        this.target = target;

        // Lookups fail at bind time, with the field named, if an id is missing or the view is not
        // of the stated class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_collect_video, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_collect_video, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_collect_video, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCollectVideoActivity target = this.target;
        // Unbinding works only once: the target is dropped first, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
    }
}
