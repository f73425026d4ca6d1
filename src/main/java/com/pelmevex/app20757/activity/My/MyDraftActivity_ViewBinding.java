/*
 * Binds MyDraftActivity's views from a root view and sends clicks on rl_finish and tv_clean to the
 * activity's onClick. unbind clears every field and listener it set.
 */
package com.pelmevex.app20757.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.PagerSlidingTabStrip;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyDraftActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private MyDraftActivity target;

    /**
     * Kept so unbind can remove the listener this binding installed.
     */
    private View rlFinishView;

    private View tvCleanView;

    @UiThread
    public MyDraftActivity_ViewBinding(MyDraftActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDraftActivity_ViewBinding(final MyDraftActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming the field and the method if the layout has no such view. The
        // view is looked up once and used for both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        rlFinishView = view;
        // A debouncing listener drops rapid repeat clicks, so one fast double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'onClick'");
        target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
        tvCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views get no listener, so only their fields are assigned.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDraftActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.tv_clean = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.view_page = null;

        // Removing the listeners drops their reference to the activity through the anonymous
        // classes.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        tvCleanView.setOnClickListener(null);
        tvCleanView = null;
    }
}
