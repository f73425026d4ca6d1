/*
 * Binds ManagerAccountActivity's toolbar and swipe list: the constructors look both views up in
 * the given view tree and assign them to the activity's public fields, and unbind clears those
 * fields. The one-argument constructor uses the activity window's decor view as the root.
 */
package com.pelmevex.app20757.activity.Setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ManagerAccountActivity_ViewBinding implements Unbinder {
    private ManagerAccountActivity activity;

    @UiThread
    public ManagerAccountActivity_ViewBinding(ManagerAccountActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ManagerAccountActivity_ViewBinding(ManagerAccountActivity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.recyclerView =  Utils.findRequiredViewAsType(source, R.id.recyclerView,
            "field 'recyclerView'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerAccountActivity activity = this.activity;
        // The first unbind nulls this.activity, so a second call throws here.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.toolbar = null;
        activity.recyclerView = null;
    }
}
