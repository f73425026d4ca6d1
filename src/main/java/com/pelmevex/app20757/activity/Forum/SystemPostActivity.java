/*
 * Shows the frame of a post's page from activity_system_post. It binds the page's views into the
 * fields below, turns off the base activity's loading view and enables slide-back. onClick closes
 * the screen for the rl_finish id and does nothing for any other id.
 */
package com.pelmevex.app20757.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.wedgit.PostAwardTip;
import com.pelmevex.app20757.wedgit.PostBottomRedPacket;
import com.pelmevex.app20757.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

import butterknife.ButterKnife;

/**
 * The frame of a post's page: its bar, the page and the bottom bar (comment, like, share,
 * collect). Opened before the post itself is routed to; the back button closes it.
 */
public class SystemPostActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in init, and they are null before that call.
     * Each one must match a view id and type in the layout, or binding fails.
     */
    RelativeLayout rl_forum_detail_like;
    ImageView imgWriteComment;
    RLinearLayout llWriteComment;
    TextView tvWriteComment;
    LinearLayout linBottom;
    RelativeLayout post_share;
    RelativeLayout post_comment;
    TextView post_zan_num;
    ImageView imvComment;
    LinearLayout ll_bottom;
    TextView tv_reply_num;
    ImageView imvLike;
    LinearLayout rel_root;
    RelativeLayout icon_share;
    Toolbar toolbar;
    ProgressBar progressbar;
    TextView tvPage;
    View cover;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView imvCollect;
    RelativeLayout rlCollect;
    LinearLayout ll_novideo;
    ImageView imvShareNew;
    RelativeLayout rlRedPacket;
    ImageView imvRedPacket;
    FrameLayout frame_full_video;
    FrameLayout fl_all;
    PostBottomRedPacket postBottomRedPacket;
    PostAwardTip share_tip;
    PostAwardTip praise_tip;
    CircleTaskProgress circle_task_progress;
    RelativeLayout pbPoster;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_post);
        // Binding has to follow setContentView, because it looks the views up in the content that
        // was just set.
        ButterKnife.bind(this);
        setIsShowLoadingView(false);
        setSlideBack();
    }

    /**
     * Takes the clicked view so it can branch on its id. Only rl_finish has any effect, and any
     * other id falls through.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            finish();
        }
    }
}
