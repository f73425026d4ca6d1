/*
 * Looks up the ten views of the video-viewing screen by id and stores them in its fields, casting
 * each to its widget type. This includes an appcompat Toolbar and a FixedViewPager. unbind later
 * sets each of those fields to null so the activity no longer holds its views. Binding needs the
 * activity's layout to be set already, because the one-argument constructor searches the window's
 * decor view. unbind may be called once; a repeat throws IllegalStateException.
 */
package com.pelmevex.app20757.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.FixedViewPager;

import butterknife.internal.Utils;

public class NewViewVideoActivity_ViewBinding implements Unbinder {
    private NewViewVideoActivity target;

    @UiThread
    public NewViewVideoActivity_ViewBinding(NewViewVideoActivity target) {
        // Delegates to the two-argument constructor with the decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewViewVideoActivity_ViewBinding(NewViewVideoActivity target, View source) {
        // Kept so unbind can reach the same activity later and null the same fields it set here.
        this.target = target;

        // A missing id or a view of another class makes this throw, naming the field in the
        // message, so a layout change that drops a view fails here at bind time.
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The cast is to the app's own pager class, so a plain ViewPager under this id would fail
        // the type check.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", FixedViewPager.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
        target.tvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_detail, "field 'tvReasonDetail'", TextView.class);
        target.tvEditRight = Utils.findRequiredViewAsType(source, R.id.tv_edit_right, "field 'tvEditRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewViewVideoActivity target = this.target;
        // A null target means unbind already ran once for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, in the same order, so the activity stops
        // referencing its views.
        target.rlFinish = null;
        target.tvPosition = null;
        target.btnCommit = null;
        target.toolbar = null;
        target.viewPager = null;
        target.tvEdit = null;
        target.rlBottom = null;
        target.tvReasonTitle = null;
        target.tvReasonDetail = null;
        target.tvEditRight = null;
    }
}
