/*
 * Opens the paid-content video detail page through its naveToActivity entry point and checks
 * loading, playback, comment paging, likes, sharing, the price gate, the watch report and the
 * failure view against a BackendServer. open uses a plain Activity as the caller and lets
 * naveToActivity start the page, then Screens.follow builds the started page. videoInfo fills in
 * once the detail request finishes. The watch-report tests move the main looper clock forward by
 * hand and count rows in the server's content_watches table. stop clears the static UserSession
 * user and HttpClient base URL so a sign-in does not carry over.
 */
package com.pelmevex.app20757.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;
import com.pelmevex.app20757.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app20757.wedgit.video.VideoCommentAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PayContentVideoDetailActivityTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stop() {
        UserSession.getInstance().setUserDataEntity(null);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    private void signIn(int uid) {
        // The username comes from the uid; for example, uid 1 signs in as user1.
        Backend.signIn(server, uid, "user" + uid);
    }

    private PayContentVideoDetailActivity open(String videoId) {
        // The bare Activity only launches; the page under test is the activity it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayContentVideoDetailActivity.naveToActivity(host, videoId);
        return (PayContentVideoDetailActivity) Screens.follow(host);
    }

    @Test
    public void showsTheVideoPlaysItPagesTheCommentsLikesAndShares() {
        signIn(1);
        PayContentVideoDetailActivity page = open("1");
        // videoInfo is set once the detail response is bound, and every assertion below reads
        // state that depends on it.
        Backend.idleUntil(() -> page.videoInfo != null);
        assertEquals("三分钟学会手冲咖啡", page.titleView.getText().toString());
        assertEquals(IPlayer.started, ((ContentPayVideoPlayView) page.findViewById(R.id.play_video)).getPlayerState());
        // The first comment page yields 11 comment adapters.
        assertEquals(11, page.detailAdapter.findAdaptersByType(VideoCommentAdapter.class).size());

        // Scrolling far past the end asks for the next comment page, which takes the count from 11
        // to 13 and leaves the footer at state 1104.
        page.recyclerView.scrollBy(0, 100000);
        Backend.idleUntil(() -> page.detailAdapter.findAdaptersByType(VideoCommentAdapter.class).size() == 13);
        assertEquals(1104, page.detailAdapter.getFooterState());

        Screens.tap(page.getWindow().getDecorView(), R.id.ll_praise);
        // The praise count reads 4 only after the tap has reached the server and the page has
        // updated.
        Backend.idleUntil(() -> "4".equals(page.praiseNumberView.getText().toString()));

        Screens.tap(page.getWindow().getDecorView(), R.id.rl_share);
        assertTrue(Screens.dialogShows("复制链接"));
    }

    @Test
    public void aPricedVideoPlaysOnlyForTheUserWhoBoughtIt() {
        // Opened signed out, the priced video shows the price overlay and the player stays idle.
        PayContentVideoDetailActivity locked = open("2");
        Backend.idleUntil(() -> locked.videoInfo != null);
        ContentPayVideoPlayView lockedPlayer = locked.findViewById(R.id.play_video);
        assertTrue(Screens.shows(lockedPlayer, "付费内容，购买后观看（¥9.90）"));
        assertEquals(IPlayer.idle, lockedPlayer.getPlayerState());

        // After signing in as user 2, opening the same video again drops the overlay and starts
        // the player.
        signIn(2);
        PayContentVideoDetailActivity bought = open("2");
        Backend.idleUntil(() -> bought.videoInfo != null);
        ContentPayVideoPlayView player = bought.findViewById(R.id.play_video);
        assertFalse(Screens.shows(player, "付费内容"));
        assertEquals(IPlayer.started, player.getPlayerState());
    }

    @Test
    public void theWatchIsReportedOnceFifteenSecondsAfterOpeningForASignedInUser() throws Exception {
        signIn(1);
        // Taken before open, so the 15-second window is measured from opening and not from when
        // the data arrived.
        long opened = SystemClock.uptimeMillis();
        PayContentVideoDetailActivity page = open("1");
        Backend.idleUntil(() -> page.videoInfo != null);
        // Moves the looper clock to 100 ms short of the 15-second mark by idling for opened + 14
        // 900 − now; if loading took 2 000 ms of clock, this idles 12 900 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + 14_900 - SystemClock.uptimeMillis()));
        // The real sleep leaves time for any request sent off the main thread to reach the server
        // before the table is counted.
        Thread.sleep(300);
        assertEquals(0, server.store().table("content_watches").size());

        // 200 ms more crosses the 15-second mark, so the report is now due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Backend.idleUntil(() -> server.store().table("content_watches").size() == 1);
        // Another 60 s must not add a second report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Thread.sleep(300);
        assertEquals(1, server.store().table("content_watches").size());
    }

    @Test
    public void signedOutNothingIsReportedAndTheCommentBarOpensTheLogin() throws Exception {
        PayContentVideoDetailActivity page = open("1");
        Backend.idleUntil(() -> page.videoInfo != null);
        // 20 s is past the 15-second mark, so a report would already be in the table if one were
        // sent for a signed-out viewer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Thread.sleep(300);
        assertEquals(0, server.store().table("content_watches").size());

        page.findViewById(R.id.rl_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFirstPageThatFailsShowsTheFailureView() {
        // Video id 99 must end on the failure text with code 1.
        PayContentVideoDetailActivity page = open("99");
        Backend.idleUntil(() -> Screens.shows(page.getWindow().getDecorView(), "加载失败(1)"));
    }
}
