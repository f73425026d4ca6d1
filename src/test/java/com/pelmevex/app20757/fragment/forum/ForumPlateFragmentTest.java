/*
 * Drives the forum board fragment inside ForumPlateActivity against a local backend, with the base
 * setting loaded before each test. open starts the activity and waits until the header has come in
 * and the pager has its adapter. The tests then check the tab the server picks, sharing,
 * pull-to-refresh and filtering by type through the name popup. Other tests check the publish
 * button's gates: login, bound phone and real-name status each block in turn. tearDown clears the
 * login state and resets the base URL so tests do not share a session or server.
 */
package com.pelmevex.app20757.fragment.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.ForumPlateActivity;
import com.pelmevex.app20757.activity.Forum.ForumPublishActivity;
import com.pelmevex.app20757.activity.Forum.SelectTypeActivity;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.My.BindPhoneActivity;
import com.pelmevex.app20757.activity.My.MyDraftActivity;
import com.pelmevex.app20757.newforum.ForumPublishTestSupport;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import lib.base.core.util.config.AppConfig;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

/** The forum board: header, tabs, type popup, share, refresh and the publish gates. */
@RunWith(RobolectricTestRunner.class)
public class ForumPlateFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        AppConfig.getInstance().requestBaseSetting(null);
        // The base setting is loaded and waited for before any board is opened.
        Backend.idleUntil(() -> AppConfig.getInstance().isBaseSettingLoaded());
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clearLoginState();
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    /** The board as HomeForumFragment opens it, once its header has come in. */
    private static ForumPlateFragment open(Intent intent) {
        ForumPlateActivity activity = Screens.start(ForumPlateActivity.class, intent);
        // The board is the fragment that the activity places in fl_container.
        ForumPlateFragment board = (ForumPlateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Backend.idleUntil(() -> board.viewpager.getAdapter() != null);
        return board;
    }

    private static ForumPlateFragment open(String fid) {
        // The board id is passed as a string extra named fid.
        return open(new Intent().putExtra("fid", fid));
    }

    /** Pulls the list down as a finger does: the layout tells its refresh listener. */
    private static void pull(SwipeRefreshLayout layout) {
        try {
            // The private listener field of SwipeRefreshLayout is read by reflection and called
            // directly, as a finger pull would trigger it; if the field cannot be read, the test
            // fails with an AssertionError.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void tapInPopup(String text) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is taken to be a ViewGroup whose children are all TextViews, one per
        // choice.
        ViewGroup rows = (ViewGroup) content;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(text)) {
                rows.getChildAt(i).performClick();
                // After a tap, pending work runs once so the board reacts before the caller checks
                // it.
                Backend.idleUntil(() -> true);
                return;
            }
        }
        // Fails the test when no row has the exact text.
        throw new AssertionError("no " + text + " in the popup");
    }

    private static boolean shows(ForumPlateFragment board, String text) {
        return Screens.shows(board.getView(), text);
    }

    @Test
    public void theBoard_showsItsHeaderAndOpensOnTheTabTheServerNames() {
        ForumPlateFragment board = open("7");
        // Board 7's header names it 本地生活, and the server's tab id selects the second of its two
        // tabs, index 1.
        assertEquals("本地生活", board.tv_forum_name.getText().toString());
        assertTrue(shows(board, "发帖前请阅读版规"));
        assertEquals(2, board.viewpager.getAdapter().getCount());
        assertEquals(1, board.viewpager.getCurrentItem());
        // Sharing is refused while a header request is in flight, so it is tried before the refresh.
        board.icon_share.performClick();
        Backend.idleUntil(() -> Screens.dialogShows("复制链接"));
        ((AlertDialog) Screens.dialog()).getListView().performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) board.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.invalid/forum/7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Backend.idleUntil(() -> shows(board, "城西新开的书店"));

        board.viewpager.setCurrentItem(0);
        Backend.idleUntil(() -> shows(board, "哪里修自行车"));

        JSONObject post = new JSONObject();
        post.put("tid", 120);
        post.put("fid", 7);
        post.put("title", "刚发的帖子");
        server.store().table("forum_posts").add(post);
        // The refreshing flag is set before the pull, so the wait below can see it cleared once
        // the reload ends.
        board.srf_refresh.setRefreshing(true);
        pull(board.srf_refresh);
        Backend.idleUntil(() -> shows(board, "刚发的帖子") && !board.srf_refresh.isRefreshing());
    }

    @Test
    public void noTabMatchingTheServersTabid_opensTheFirstTab() {
        ForumPlateFragment board = open("9");
        // Board 9's tab id matches none of its tabs, so the pager stays on index 0.
        assertEquals(0, board.viewpager.getCurrentItem());
        Backend.idleUntil(() -> shows(board, "出一辆旧自行车"));
    }

    @Test
    public void withoutAFid_onlyTheEmptyViewShows() {
        ForumPlateActivity activity = Screens.start(ForumPlateActivity.class, new Intent());
        ForumPlateFragment board = (ForumPlateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        Backend.idleUntil(() -> true);
        // Without a fid, no header request is made: the empty view shows and the pager never gets
        // an adapter.
        assertTrue(shows(board, "暂无内容"));
        assertNull(board.viewpager.getAdapter());
    }

    @Test
    public void aTypeLink_showsTheTypeAndListsOnlyItsThreads() {
        ForumPlateFragment board = open(new Intent(Intent.ACTION_VIEW, Uri.parse("app://forum?fid=7&typeid=1")));
        // typeid=1 in the link shows the type's name, 求助, in place of the board name.
        assertEquals("求助", board.tv_forum_name.getText().toString());
        board.viewpager.setCurrentItem(0);
        Backend.idleUntil(() -> shows(board, "哪里修自行车"));
        assertFalse(shows(board, "城西新开的书店"));

        board.tv_forum_name.performClick();
        // Choosing 全部 in the popup brings back the board name and all threads.
        tapInPopup("全部");
        assertEquals("本地生活", board.tv_forum_name.getText().toString());
        Backend.idleUntil(() -> shows(board, "城西新开的书店"));
    }

    @Test
    public void aPostPublishedWithAType_isListedUnderThatTypeAlone() {
        // Signs user 1 in with a session so the draft upload can post to the server.
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        PublishForumPageData post = new PublishForumPageData();
        post.target_fid = 7;
        // target_sid 1 files the post under type 1, the 求助 type.
        post.target_sid = 1;
        post.title = "附近哪里能修鞋";
        ForumItemEntity text = new ForumItemEntity();
        text.setType(7);
        text.content = "鞋跟掉了";
        text.attaches = new java.util.ArrayList<>();
        post.items_data.add(text);
        MyDraftActivity drafts = Screens.start(MyDraftActivity.class, new Intent());
        // Uploading the draft starts the board screen; the intent it starts is reused below to
        // open the board.
        drafts.uploadForum(post, -1L);
        Backend.idleUntil(() -> shadowOf(drafts).peekNextStartedActivity() != null);

        ForumPlateFragment board = open(shadowOf(drafts).getNextStartedActivity());
        board.viewpager.setCurrentItem(0);
        // Tab 0's fragment is found by the tag a FragmentPagerAdapter gives it: the pager id and
        // the position.
        View latest = board.getParentFragmentManager().findFragmentByTag("android:switcher:" + board.viewpager.getId() + ":0").getView();
        Backend.idleUntil(() -> Screens.shows(latest, "城西新开的书店"));
        board.tv_forum_name.performClick();
        tapInPopup("求助");
        Backend.idleUntil(() -> Screens.shows(latest, "哪里修自行车") && !Screens.shows(latest, "城西新开的书店"));
        // Under 求助 the new post is listed together with that type's older thread.
        assertTrue(Screens.shows(latest, "附近哪里能修鞋"));
        board.tv_forum_name.performClick();
        tapInPopup("分享");
        Backend.idleUntil(() -> Screens.shows(latest, "城西新开的书店") && !Screens.shows(latest, "哪里修自行车"));
        // Under 分享 the new post is not listed.
        assertFalse(Screens.shows(latest, "附近哪里能修鞋"));
    }

    /**
     * Puts a user straight into the session, with no server call, so the publish gates can be
     * driven by phone and face-auth status alone.
     */
    private static UserDataEntity signIn(String phone, int faceAuthStatus) {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        user.setUsername("xiaoming");
        user.setPhone(phone);
        user.setFace_auth_status(faceAuthStatus);
        UserSession.getInstance().setUserDataEntity(user);
        return user;
    }

    private static String publish(ForumPlateFragment board) {
        board.iv_publish.performClick();
        Intent started = shadowOf(board.getActivity()).getNextStartedActivity();
        // Returns null when the tap started no screen.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void publishing_passesTheLoginPhoneAndRealNameGatesInTurn() {
        ForumPlateFragment board = open("7");
        // Signed out, publishing opens the login screen.
        assertEquals(LoginActivity.class.getName(), publish(board));

        signIn("", 0);
        // Signed in with an empty phone, it opens phone binding.
        assertEquals(BindPhoneActivity.class.getName(), publish(board));

        signIn("13800000001", 4);
        // A face-auth status of 4 blocks publishing without starting any screen.
        assertNull(publish(board));

        signIn("13800000001", 0);
        board.iv_publish.performClick();
        Intent started = shadowOf(board.getActivity()).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), started.getComponent().getClassName());
        // With status 0 the publish screen opens with the board's id as the string "7" and its
        // name.
        assertEquals("7", started.getStringExtra("fid"));
        assertEquals("本地生活", started.getStringExtra("fname"));
    }

    @Test
    public void aSortedForum_publishesThroughTheTypePicker() {
        signIn("13800000001", 0);
        // Board 9 is sorted into types, so publishing first opens the type picker.
        assertEquals(SelectTypeActivity.class.getName(), publish(open("9")));
    }
}
