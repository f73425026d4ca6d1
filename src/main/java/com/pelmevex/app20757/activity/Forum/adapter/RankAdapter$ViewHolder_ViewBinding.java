/*
 * Wires the six child views of a rank row onto the public fields of RankAdapter.ViewHolder, and
 * later clears them. ButterKnife.bind in that holder's constructor creates this binder, whose
 * constructor does every lookup at once. unbind may then run at most once.
 */
package com.pelmevex.app20757.activity.Forum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.UserLevelLayout;

public class RankAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private RankAdapter.ViewHolder target;

    @UiThread
    public RankAdapter$ViewHolder_ViewBinding(RankAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the inflated item_rank view lacks the id or the view is not of the
        // given class, so a layout mismatch fails as soon as a row holder is created.
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.sdv_image = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdv_image'", ImageView.class);
        target.imv_vip = Utils.findRequiredViewAsType(source, R.id.imv_vip, "field 'imv_vip'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", UserLevelLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_num = null;
        target.sdv_image = null;
        target.imv_vip = null;
        target.tv_name = null;
        target.tv_follow = null;
        target.user_level = null;
    }
}
