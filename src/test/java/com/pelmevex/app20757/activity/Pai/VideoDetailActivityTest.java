/*
 * Tests the video detail pager, opened as a feed would open it on a given post, against a local
 * backend. opened builds the activity with mode 1, first target type 1 and the post id, then waits
 * until the holder at position 0 exists. open returns that activity. Tests drive the first page's
 * holder views and then check the server store (likes, videos, follows, comments), toasts and
 * started intents. Taps are synthesised at explicit times. Two taps 120 ms apart count as a double
 * tap, while a single tap toggles the static NewDetailVideoFragment.playState between 3 and 4.
 * signInXiaoming sets the face auth status, and 4 blocks commenting.
 */
package com.pelmevex.app20757.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.SystemPostActivity;
import com.pelmevex.app20757.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app20757.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
        HttpClient.setBaseUrl(null);
        UserSession.getInstance().setUserDataEntity(null);
    }

    /** xiaoming (user 1) signed in through a server session; faceAuthStatus 4 is a restricted account. */
    private void signInXiaoming(int faceAuthStatus) {
        // The returned user gets its face auth status changed and is then set into the session
        // again, so the app reads the changed value.
        UserDataEntity user = Backend.signIn(server, 1, "xiaoming");
        user.setFace_auth_status(faceAuthStatus);
        UserSession.getInstance().setUserDataEntity(user);
    }

    /** The pager opened on post tid as a feed opens it, with its first page shown. */
    private VideoDetailActivity open(String tid) {
        return opened(tid).get();
    }

    private ActivityController<VideoDetailActivity> opened(String tid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("first_target_type", 1);
        intent.putExtra("first_target_id", tid);
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        // The wait ends once page returns a holder, which needs the pager to exist and position 0
        // to be bound.
        Backend.idleUntil(() -> page(controller.get()) != null);
        return controller;
    }

    private static RecyclerView pager(VideoDetailActivity activity) {
        return activity.findViewById(R.id.rv_video);
    }

    private static NewDetailVideoAdapter.VideoViewHolder page(VideoDetailActivity activity) {
        RecyclerView pager = pager(activity);
        // This returns null while the pager is missing. The cast assumes position 0 holds a video
        // page.
        return pager == null ? null : (NewDetailVideoAdapter.VideoViewHolder) pager.findViewHolderForAdapterPosition(0);
    }

    private static void tap(View view, long at) {
        // Each tap is a down at the given time and an up 40 ms later at the same point (100, 100).
        // Two taps started 120 ms apart leave 80 ms between the first up and the second down.
        MotionEvent down = MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0);
        MotionEvent up = MotionEvent.obtain(at, at + 40, MotionEvent.ACTION_UP, 100, 100, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    @Test
    public void pagerPlaysThePostAndADoubleTapLikesIt() {
        signInXiaoming(0);
        VideoDetailActivity activity = open("301");
        NewDetailVideoAdapter.VideoViewHolder page = page(activity);
        // Four pages are expected, including the ad page at index 2 that is checked at the end.
        assertEquals(4, pager(activity).getAdapter().getItemCount());
        assertEquals("@xiaohong", page.usernameText.getText().toString());
        // State 3 is what a shown first page starts in, and the pause test expects a tap to move
        // it to 4.
        assertEquals(3, NewDetailVideoFragment.playState);
        assertEquals(View.GONE, page.coverImage.getVisibility());
        assertEquals("12", page.likeNumText.getText().toString());
        // the rewarders' leaderboard names its users (the id is not passed twice)
        RecyclerView rewards = page.rewardList;
        rewards.measure(0, 0);
        rewards.layout(0, 0, 400, 100);
        // The leaderboard avatar carries the rewarding user's name as its content description.
        assertEquals("xiaoming", rewards.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_item_leaderboard_video).getContentDescription());

        long now = SystemClock.uptimeMillis();
        tap(page.videoView, now);
        tap(page.videoView, now + 120);
        // The double tap must create exactly one row in the likes table.
        Backend.idleUntil(() -> server.store().table("likes").size() == 1);
        // The like image is re-enabled once the request is done, and the count has gone from 12 to
        // 13 both on screen and in the videos row.
        Backend.idleUntil(() -> page.likeImage.isEnabled());
        assertEquals("13", page.likeNumText.getText().toString());
        assertEquals(13, server.store().find("videos", "target_id", 301).getIntValue("like_num"));

        page.followButton.performClick();
        Backend.idleUntil(() -> "已关注".contentEquals(page.followButton.getText()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The follow record from uid 1 points at uid 2, the author of post 301.
        assertEquals(2, server.store().find("follows", "from_uid", 1).getIntValue("to_uid"));

        // the post's place opens on the map
        page.locationText.performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        // The map is opened with a geo URI that starts with the post's coordinates.
        assertTrue(map.getDataString().startsWith("geo:30.25,120.15"));

        // a forum post's text opens the post page and routes to the post, the page's back button closes it
        page.contentText.performClick();
        // Tapping the text starts two intents in order: first the route URI, then the post page.
        // getNextStartedActivity takes them one at a time in that order.
        assertEquals("app://thread/?tid=301&replyid=0", shadowOf(activity).getNextStartedActivity().getDataString());
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
        // The recorded intent is built into its own activity so that the post page's close button
        // can be checked.
        SystemPostActivity postPage = Robolectric.buildActivity(SystemPostActivity.class, post).setup().get();
        postPage.findViewById(R.id.rl_finish).performClick();
        assertTrue(postPage.isFinishing());

        // the ad page (type 501) gets no ad from the stand-in and leaves the pager
        RecyclerView pager = pager(activity);
        assertEquals(501, pager.getAdapter().getItemViewType(2));
        pager.scrollToPosition(2);
        // Scrolling to the ad page and finding no ad drops the count from 4 to 3.
        Backend.idleUntil(() -> pager.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aTapPausesThePlayingVideoAndAnotherPlaysIt() {
        // No sign-in is needed for playback and pausing.
        NewDetailVideoAdapter.VideoViewHolder page = page(open("301"));
        assertEquals(3, NewDetailVideoFragment.playState);
        tap(page.videoView, SystemClock.uptimeMillis());
        Backend.idleUntil(() -> NewDetailVideoFragment.playState == 4);
        // The play icon shows while paused and is hidden again once playback resumes.
        assertEquals(View.VISIBLE, page.playImage.getVisibility());
        tap(page.videoView, SystemClock.uptimeMillis());
        Backend.idleUntil(() -> NewDetailVideoFragment.playState == 3);
        assertEquals(View.GONE, page.playImage.getVisibility());
    }

    @Test
    public void rewardingOnesOwnPostIsRefused() {
        signInXiaoming(0);
        VideoDetailActivity activity = open("302");
        // In the seeded data post 302 belongs to the signed-in user, so the gift tap must only
        // toast and start nothing.
        page(activity).giftImage.performClick();
        assertEquals("不能给自己打赏哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        VideoDetailActivity other = open("301");
        page(other).giftImage.performClick();
        Intent reward = shadowOf(other).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), reward.getComponent().getClassName());
        // For post 301 the reward screen receives data addressed to uid 2, the post's author.
        assertEquals(2, ((RewardDataEntity) reward.getSerializableExtra("data")).getToUid());
    }

    @Test
    public void aRestrictedAccountCannotComment() {
        signInXiaoming(4);
        VideoDetailActivity activity = open("301");
        NewDetailVideoAdapter.VideoViewHolder page = page(activity);
        View say = page.itemView.findViewById(R.id.ll_say_something);
        say.performClick();
        Backend.idleUntil(() -> true);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("实名认证"));
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // With status 4 no comment box is added to the host fragment.
        assertNull(host.getChildFragmentManager().findFragmentByTag("VideoCommentView"));

        // Signing in again with status 0 lets the same view open the comment box on the next
        // click.
        signInXiaoming(0);
        say.performClick();
        Backend.idleUntil(() -> host.getChildFragmentManager().findFragmentByTag("VideoCommentView") != null);
        DialogFragment box = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("VideoCommentView");
        ((EditText) box.getView().findViewById(R.id.et_content)).setText("真好看");
        box.getView().findViewById(R.id.btn_send).performClick();
        // The reply count shows 1 once the comment is stored on the server.
        Backend.idleUntil(() -> "1".contentEquals(page.replyNumText.getText()));
        assertEquals("真好看", server.store().find("comments", "tid", 301).getString("content"));
    }

    @Test
    public void withTheServerDownALikeIsTakenBackAndACommentSaysItFailed() {
        signInXiaoming(0);
        VideoDetailActivity activity = open("301");
        NewDetailVideoAdapter.VideoViewHolder page = page(activity);
        // The server stops only after the page has loaded, so only the like and the comment fail.
        server.stop();
        long now = SystemClock.uptimeMillis();
        tap(page.videoView, now);
        tap(page.videoView, now + 120);
        // Right after the double tap the like image is disabled while its request is pending.
        assertFalse(page.likeImage.isEnabled());
        Backend.idleUntil(() -> page.likeImage.isEnabled());
        // The count back at 12 shows that the like was taken back after the failure.
        assertEquals("12", page.likeNumText.getText().toString());

        page.itemView.findViewById(R.id.ll_say_something).performClick();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        Backend.idleUntil(() -> host.getChildFragmentManager().findFragmentByTag("VideoCommentView") != null);
        DialogFragment box = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("VideoCommentView");
        ((EditText) box.getView().findViewById(R.id.et_content)).setText("真好看");
        box.getView().findViewById(R.id.btn_send).performClick();
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWebReplyBoxOrCommentListThatTheSystemRebuildsCloses() {
        signInXiaoming(0);
        ActivityController<VideoDetailActivity> controller = opened("301");
        ((NewDetailVideoAdapter) pager(controller.get()).getAdapter()).getItem(0).setReply_url("https://reply.example/301");
        page(controller.get()).itemView.findViewById(R.id.ll_say_something).performClick();
        Screens.forgetLastTap();
        page(controller.get()).itemView.findViewById(R.id.imv_reply).performClick();
        Fragment host = controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        Backend.idleUntil(() -> host.getChildFragmentManager().findFragmentByTag("JsReplyView") != null
                && host.getChildFragmentManager().findFragmentByTag("JsCommentListView") != null);

        // recreate rebuilds the activity as the system would, and the restored host must then hold
        // neither web view.
        controller.recreate();
        Backend.idleUntil(() -> true);
        // The host is looked up again because the old reference belongs to the destroyed activity.
        Fragment rebuilt = controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertNull(rebuilt.getChildFragmentManager().findFragmentByTag("JsReplyView"));
        assertNull(rebuilt.getChildFragmentManager().findFragmentByTag("JsCommentListView"));
    }
}
