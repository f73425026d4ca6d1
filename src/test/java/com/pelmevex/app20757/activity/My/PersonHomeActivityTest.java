/*
 * Exercises the user profile screen against a local BackendServer, reading the server's store to
 * see what each action changed in follows, blacklists and greetings. Each test signs in as needed,
 * opens a profile by uid with open(), then waits with Backend.idleUntil for the profile to load
 * before tapping. The checks cover following and unfollowing from the header and from the
 * collapsed top bar, and follows refused because of a blacklist. They also cover invalid and
 * unknown uids, links without a uid, the share sheet's blacklist item, greetings, gifts, chat and
 * a merchant's web page.
 */
package com.pelmevex.app20757.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
        HttpClient.setBaseUrl(null);
        // Clears the signed-in user so later tests that expect a signed-out start get one.
        UserSession.getInstance().setUserDataEntity(null);
    }

    /** Signs the user in with a session the stand-in knows. */
    private void signIn(int uid, String name) {
        Backend.signIn(server, uid, name);
    }

    /**
     * The uid goes in as a string extra, the same way for real, unknown and "0" uids.
     */
    private PersonHomeActivity open(String uid) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PersonHomeActivity.class);
        intent.putExtra("uid", uid);
        return Screens.start(PersonHomeActivity.class, intent);
    }

    /**
     * Scans every row of the follows table for a matching from_uid and to_uid; order and duplicate
     * rows don't change the answer.
     */
    private boolean followed(int from, int to) {
        for (Object row : server.store().table("follows")) {
            JSONObject r = (JSONObject) row;
            if (r.getIntValue("from_uid") == from && r.getIntValue("to_uid") == to) return true;
        }
        return false;
    }

    @Test
    public void profileShowsHeaderAndTabsAndFollows() {
        signIn(1, "xiaoming");
        PersonHomeActivity activity = open("7101");
        View root = activity.getWindow().getDecorView();
        // Waiting for the fan count means the profile data has arrived. 7101 starts with one fan,
        // so a follow that succeeds must show 2.
        Backend.idleUntil(() -> Screens.shows(root, "粉丝 1"));
        assertTrue(Screens.shows(root, "青岚"));
        assertTrue(Screens.shows(root, "喜欢拍照和旅行"));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertTrue(Screens.shows(activity.findViewById(R.id.tabs), "相册"));

        Screens.tap(root, R.id.tv_header_follow);
        Backend.idleUntil(() -> Screens.shows(root, "粉丝 2"));
        // Both the server row and the header text are checked, so the follow reached the server
        // and the page updated.
        assertTrue(followed(1, 7101));
        assertTrue(Screens.shows(root, "已关注"));
    }

    @Test
    public void followIsRefusedWithoutRequestWhenOnHerBlacklist() {
        signIn(7101, "profile_qinglan");
        PersonHomeActivity activity = open("7103");
        View root = activity.getWindow().getDecorView();
        Backend.idleUntil(() -> Screens.shows(root, "牧野"));
        // The row count before the tap, to show afterwards that the refused follow added nothing.
        int follows = server.store().table("follows").size();

        Screens.tap(root, R.id.tv_header_follow);
        // The toast is read right after the tap with no idling, and the row count below is
        // unchanged.
        assertEquals("对方拒绝了你的关注", ShadowToast.getTextOfLatestToast());
        assertEquals(follows, server.store().table("follows").size());
        // The profile itself still loaded, as its no-content text shows, even though following is
        // refused.
        assertTrue(Screens.shows(root, "TA还没有发布内容"));
    }

    @Test
    public void uidZeroShowsInvalidAndShareBeforeDataWaits() {
        PersonHomeActivity invalid = open("0");
        // The invalid text is checked with no waiting, so uid "0" is handled as the screen opens.
        assertTrue(Screens.shows(invalid.getWindow().getDecorView(), "内容已失效"));

        // A user the server doesn't know: the page's data never arrives.
        PersonHomeActivity loading = open("7999");
        Backend.idleUntil(() -> Screens.shows(loading.getWindow().getDecorView(), "用户不存在"));
        // With no data the title keeps its default text, and share answers with a toast instead of
        // opening the sheet.
        assertEquals("个人主页", ((TextView) loading.findViewById(R.id.tv_title_username)).getText().toString());
        Screens.tap(loading.getWindow().getDecorView(), R.id.rl_share);
        assertEquals("数据加载中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkWithoutUidOpensOwnPageOrLogin() {
        // The link has enter_type=link but no uid, so the screen must fall back to the signed-in
        // user.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://home?enter_type=link"));
        link.setClass(org.robolectric.RuntimeEnvironment.getApplication(), PersonHomeActivity.class);
        // First run is signed out: it starts the login and finishes.
        PersonHomeActivity loggedOut = Screens.start(PersonHomeActivity.class, link);
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loggedOut.isFinishing());

        signIn(7101, "profile_qinglan");
        PersonHomeActivity own = Screens.start(PersonHomeActivity.class, link);
        View root = own.getWindow().getDecorView();
        Backend.idleUntil(() -> Screens.shows(root, "青岚"));
        // On the user's own page the follow button is hidden and nothing else is started.
        assertEquals(View.GONE, own.findViewById(R.id.tv_header_follow).getVisibility());
        assertNull(shadowOf(own).getNextStartedActivity());
    }

    @Test
    public void blacklistFromShareSheet() {
        signIn(1, "xiaoming");
        PersonHomeActivity activity = open("7101");
        View root = activity.getWindow().getDecorView();
        Backend.idleUntil(() -> Screens.shows(root, "青岚"));

        Screens.tap(root, R.id.rl_share);
        android.app.AlertDialog sheet = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the share sheet is the blacklist action; it opens a confirm dialog whose OK
        // button sends the request.
        shadowOf(sheet).clickOnItem(1);
        Backend.idleUntil(() -> true);
        Screens.dialog().findViewById(R.id.dialog_ok).performClick();
        Backend.idleUntil(() -> "拉进黑名单成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JSONObject row = server.store().find("blacklists", "owner_uid", 1);
        assertEquals(7101, row.getIntValue("target_uid"));

        Screens.tap(root, R.id.rl_share);
        sheet = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The same slot now shows 移出黑名单, so the sheet reads the new blacklist state.
        assertEquals("移出黑名单", shadowOf(sheet).getItems()[1].toString());
    }

    @Test
    public void refusedFollowKeepsTheFanCount() {
        signIn(1, "xiaoming");
        PersonHomeActivity activity = open("7101");
        View root = activity.getWindow().getDecorView();
        Backend.idleUntil(() -> Screens.shows(root, "粉丝 1"));
        // She puts the viewer on her blacklist while the page is open: the server refuses.
        JSONObject row = new JSONObject();
        row.put("owner_uid", 7101);
        row.put("target_uid", 1);
        // The row goes straight into the store, so the page still offers follow while the server
        // will now refuse it.
        server.store().table("blacklists").add(row);

        com.pelmevex.app20757.myscrolllayout.ScrollableLayout scroll = activity.findViewById(R.id.scrollableLayout);
        // Scrolling to getMaxY collapses the header so that the top-bar follow button is the one
        // tapped.
        scroll.scrollTo(0, scroll.getMaxY());
        Screens.tap(root, R.id.bt_care_top);
        // The top button is disabled while its request runs; waiting until it is enabled again
        // means the refusal has come back.
        Backend.idleUntil(() -> activity.findViewById(R.id.bt_care_top).isEnabled());
        // Neither the fan count nor the follows table changed.
        assertTrue(Screens.shows(root, "粉丝 1"));
        assertTrue(!followed(1, 7101));
    }

    @Test
    public void unfollowFromHeaderLowersFans() {
        signIn(7103, "profile_muye");
        PersonHomeActivity activity = open("7101");
        View root = activity.getWindow().getDecorView();
        // 7103 already follows 7101, as the header's followed state shows, so unfollowing must
        // drop the fans from 1 to 0.
        Backend.idleUntil(() -> Screens.shows(root, "已关注"));
        assertTrue(Screens.shows(root, "粉丝 1"));

        Screens.tap(root, R.id.tv_header_follow);
        Backend.idleUntil(() -> Screens.shows(root, "粉丝 0"));
        assertTrue(!followed(7103, 7101));
    }

    @Test
    public void sayHiGiftAndChat() {
        signIn(1, "xiaoming");
        PersonHomeActivity activity = open("7101");
        View root = activity.getWindow().getDecorView();
        Backend.idleUntil(() -> Screens.shows(root, "青岚"));

        // iv_active_company is tapped before each of the greeting and gift buttons, which the test
        // reaches only after it.
        Screens.tap(root, R.id.iv_active_company);
        Screens.tap(root, R.id.iv_sayhi_company);
        // The loading dialog shows first; the greetings come in a list dialog after the answer.
        Backend.idleUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        // Item 0 picks the first greeting; the server must store it as a greetings row from uid 1
        // to 7101.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Backend.idleUntil(() -> "打招呼成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JSONObject greeting = server.store().find("greetings", "from_uid", 1);
        assertEquals(7101, greeting.getIntValue("to_uid"));

        Screens.tap(root, R.id.iv_active_company);
        Screens.tap(root, R.id.iv_gift_company);
        // The gift dialog is checked only by its fragment tag, not by its content.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null);

        Screens.tap(root, R.id.tv_header_chat);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.pelmevex.app20757.activity.Chat.ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat gets the profile's uid as the string "7101".
        assertEquals("7101", chat.getStringExtra("uid"));
    }

    @Test
    public void merchantPageShowsItsWebPage() {
        // Opened signed out; 7102 is expected to have its page as a web page in the shop
        // container.
        PersonHomeActivity activity = open("7102");
        View shop = activity.findViewById(R.id.fl_shop_container);
        Backend.idleUntil(() -> shop.getVisibility() == View.VISIBLE);
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fl_shop_container);
        // The web fragment's URL is the server's base URL plus the home-page path with the
        // profile's uid.
        assertEquals(server.baseUrl() + "user/home-page?uid=7102",
                ((com.pelmevex.app20757.webviewlibrary.SystemWebViewFragment) page).getUrl());
    }
    @Test
    public void collapsedHeaderOffersFollowThenChat() {
        signIn(1, "xiaoming");
        PersonHomeActivity activity = open("7101");
        View root = activity.getWindow().getDecorView();
        Backend.idleUntil(() -> Screens.shows(root, "青岚"));
        com.pelmevex.app20757.myscrolllayout.ScrollableLayout scroll = activity.findViewById(R.id.scrollableLayout);
        // A positive maximum is needed, or scrollTo would leave the header expanded and the top
        // button unused.
        assertTrue(scroll.getMaxY() > 0);

        scroll.scrollTo(0, scroll.getMaxY());
        android.widget.TextView top = activity.findViewById(R.id.bt_care_top);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals("关注", top.getText().toString());
        Screens.tap(root, R.id.bt_care_top);
        // After a follow the top button's text switches to chat, and the next tap opens the chat
        // screen instead of following again.
        Backend.idleUntil(() -> "聊天".contentEquals(top.getText()));
        assertTrue(followed(1, 7101));

        Screens.tap(root, R.id.bt_care_top);
        assertEquals(com.pelmevex.app20757.activity.Chat.ChatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
