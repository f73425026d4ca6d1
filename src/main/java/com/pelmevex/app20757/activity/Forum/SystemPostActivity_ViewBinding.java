/*
 * Binds the views of `SystemPostActivity` for ButterKnife. The second constructor looks up every
 * view the activity needs by id in the source view and writes it into the activity's fields. It
 * also attaches a click handler to `rl_finish` that forwards to the activity's `onClick`. `unbind`
 * reverses both steps: it nulls each field, then detaches that listener. The one-argument
 * constructor uses the window's decor view, so the layout must be set before binding.
 */
package com.pelmevex.app20757.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.PostAwardTip;
import com.pelmevex.app20757.wedgit.PostBottomRedPacket;
import com.pelmevex.app20757.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemPostActivity_ViewBinding implements Unbinder {
    private SystemPostActivity target;

    /**
     * Kept so that `unbind` can remove the click listener it attached; the activity itself holds
     * no field for this view.
     */
    private View rlFinishView;

    @UiThread
    public SystemPostActivity_ViewBinding(SystemPostActivity target) {
        // The decor view contains the whole content layout, so every id below is searched there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemPostActivity_ViewBinding(final SystemPostActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type throws during binding, and
        // the quoted field name appears in the message.
        target.rl_forum_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_forum_detail_like, "field 'rl_forum_detail_like'", RelativeLayout.class);
        target.imgWriteComment = Utils.findRequiredViewAsType(source, R.id.img_write_comment, "field 'imgWriteComment'", ImageView.class);
        target.llWriteComment = Utils.findRequiredViewAsType(source, R.id.ll_say_post, "field 'llWriteComment'", RLinearLayout.class);
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_say_post, "field 'tvWriteComment'", TextView.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
        target.post_share = Utils.findRequiredViewAsType(source, R.id.post_share, "field 'post_share'", RelativeLayout.class);
        target.post_comment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'post_comment'", RelativeLayout.class);
        target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
        target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
        target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", LinearLayout.class);
        target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        // `cover` is fetched with no type check, so it is bound as a plain `View`.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", ImageView.class);
        target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        target.ll_novideo = Utils.findRequiredViewAsType(source, R.id.ll_novideo, "field 'll_novideo'", LinearLayout.class);
        target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
        target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
        target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
        target.frame_full_video = Utils.findRequiredViewAsType(source, R.id.frame_full_video, "field 'frame_full_video'", FrameLayout.class);
        target.fl_all = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'fl_all'", FrameLayout.class);
        target.postBottomRedPacket = Utils.findRequiredViewAsType(source, R.id.post_bottom_redPacket, "field 'postBottomRedPacket'", PostBottomRedPacket.class);
        target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", PostAwardTip.class);
        target.praise_tip = Utils.findRequiredViewAsType(source, R.id.praise_tip, "field 'praise_tip'", PostAwardTip.class);
        target.circle_task_progress = Utils.findRequiredViewAsType(source, R.id.circle_task_progress, "field 'circle_task_progress'", CircleTaskProgress.class);
        target.pbPoster = Utils.findRequiredViewAsType(source, R.id.fl_poster_loading, "field 'pbPoster'", RelativeLayout.class);
        View view;
        // The description "method 'onClick'" is what a failed lookup reports, because this view is
        // found for its click handler rather than for a field.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        rlFinishView = view;
        // ButterKnife's debouncing listener ignores a click that follows another too closely, so
        // rapid taps do not trigger `onClick` twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped `rl_finish` view is passed through, so the activity's `onClick`
                // receives that view.
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemPostActivity target = this.target;
        // Unbinding twice throws, since the first call set `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.rl_forum_detail_like = null;
        target.imgWriteComment = null;
        target.llWriteComment = null;
        target.tvWriteComment = null;
        target.linBottom = null;
        target.post_share = null;
        target.post_comment = null;
        target.post_zan_num = null;
        target.imvComment = null;
        target.ll_bottom = null;
        target.tv_reply_num = null;
        target.imvLike = null;
        target.rel_root = null;
        target.icon_share = null;
        target.toolbar = null;
        target.progressbar = null;
        target.tvPage = null;
        target.cover = null;
        target.swipeRefreshLayout = null;
        target.imvCollect = null;
        target.rlCollect = null;
        target.ll_novideo = null;
        target.imvShareNew = null;
        target.rlRedPacket = null;
        target.imvRedPacket = null;
        target.frame_full_video = null;
        target.fl_all = null;
        target.postBottomRedPacket = null;
        target.share_tip = null;
        target.praise_tip = null;
        target.circle_task_progress = null;
        target.pbPoster = null;

        // The listener is detached here, because the anonymous listener holds a reference to
        // `target`; then the stored view is released.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
