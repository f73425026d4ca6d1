/*
 * Drives the login screen's third-party sign-in buttons under Robolectric against a local backend
 * server and checks where each path ends. setUp starts the server, opens LoginActivity in password
 * mode and waits until btn_qq is shown. tearDown stops the server and resets HttpClient's shared
 * base URL. Tests that expect a login first add a row to the server's third_identities table
 * linking the identity ThirdPartySignIn reports to user 2. With no such row, the app opens
 * ThirdLoginBindPhoneActivity with the identity in its extras and nobody is logged in.
 */
package com.pelmevex.app20757.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.client.core.event.AccountChangeEvent;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;
import standin.signin.ThirdPartySignIn;

/** The WeChat / QQ / Weibo buttons of the password login. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /**
     * A new server for each test; rows are added to its store before any button is tapped.
     */
    private BackendServer server;
    private LoginActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // isPwd true opens the password variant; weChatLoginFromTheFirstPage starts a second
        // LoginActivity without this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isPwd", true);
        activity = Screens.start(LoginActivity.class, intent);
        root = activity.getWindow().getDecorView();
        // Waits for btn_qq to exist and be shown, not just inflated, so the later tap reaches a
        // visible view.
        Backend.idleUntil(() -> root.findViewById(R.id.btn_qq) != null && root.findViewById(R.id.btn_qq).isShown());
    }

    @After
    public void tearDown() {
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    @Test
    public void boundIdentityLogsItsUserIn() {
        // The same identity ThirdPartySignIn hands the app for qq, so the seeded openId and
        // unionId match what the app sends.
        ThirdPartySignIn.Identity identity = ThirdPartySignIn.identity(activity, "qq");
        JSONObject bound = new JSONObject();
        bound.put("type", "qq");
        bound.put("openId", identity.openId);
        bound.put("unionId", identity.unionId);
        // Links the identity to user 2, the uid the session is expected to hold afterwards.
        bound.put("user_id", 2);
        server.store().table("third_identities").add(bound);

        Screens.tap(root, R.id.btn_qq);
        Screens.agreePrivacy();
        // A bound identity finishes the login screen; waiting on isFinishing keeps the asserts
        // from running before the reply is handled.
        Backend.idleUntil(() -> activity.isFinishing());

        assertEquals(2, UserSession.getInstance().getUid());
        // getNextStartedActivity removes the recorded intent from the shadow, so it can be read
        // only once.
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The first login page with WeChat installed: its WeChat button tapped and the privacy agreed. */
    private LoginActivity weChatLoginFromTheFirstPage() {
        // Registers a package under this name with the shadow package manager before the first
        // page starts, which the helper's doc comment counts as the app being installed.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        // The first page opens without isPwd and runs next to the setUp activity, which stays
        // open.
        LoginActivity first = Screens.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        View page = first.getWindow().getDecorView();
        // tv_login_more being shown is taken as the sign that the page has finished laying out its
        // buttons.
        Backend.idleUntil(() -> page.findViewById(R.id.tv_login_more).isShown());

        // btn_login is the button this helper taps for the sign-in, followed by acceptance of the
        // privacy prompt.
        Screens.tap(page, R.id.btn_login);
        Screens.agreePrivacy();
        return first;
    }

    @Test
    public void weChatButtonOfTheFirstPageSignsInWhenWeChatIsInstalled() {
        LoginActivity first = weChatLoginFromTheFirstPage();
        // peekNextStartedActivity does not remove the intent, so the following
        // getNextStartedActivity can still read it.
        Backend.idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);

        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ThirdLoginBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The first page passes the wechat identity's openId in the same extra that the password
        // page uses.
        assertEquals(ThirdPartySignIn.identity(first, "wechat").openId, next.getStringExtra("third_login_open_id"));
    }

    /** Hears the account changes that the app's pages refresh on. */
    public static class AccountChanges {
        /**
         * Incremented by onEvent once per AccountChangeEvent; public so the test can read it after
         * the login.
         */
        public int heard;

        public void onEvent(AccountChangeEvent event) {
            heard++;
        }
    }

    @Test
    public void boundWeChatOfTheFirstPageLogsInAndTellsThePages() {
        JSONObject bound = new JSONObject();
        bound.put("type", "wechat");
        bound.put("openId", ThirdPartySignIn.identity(activity, "wechat").openId);
        bound.put("user_id", 2);
        server.store().table("third_identities").add(bound);
        // Leftover data from a previous account; the final assert expects the login to empty this
        // list.
        MyApplication.getParentForumsList().add("the old account's forum");
        AccountChanges changes = new AccountChanges();
        // The listener is registered on the app-wide bus, so the finally block removes it even
        // when the wait fails.
        MyApplication.getBus().register(changes);
        try {
            LoginActivity first = weChatLoginFromTheFirstPage();
            Backend.idleUntil(first::isFinishing);
        } finally {
            MyApplication.getBus().unregister(changes);
        }

        assertEquals(2, UserSession.getInstance().getUid());
        // One login has to produce exactly one account change.
        assertEquals(1, changes.heard);
        assertTrue(MyApplication.getParentForumsList().isEmpty());
    }

    @Test
    public void unboundIdentityOpensTheBindScreenWithTheIdentity() {
        // Ticks the privacy box on the screen before the tap, rather than accepting the prompt
        // after it as the other tests do.
        Screens.tap(root, R.id.iv_select_privacy_login);
        Screens.tap(root, R.id.btn_weixin);
        Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        // No third_identities row was seeded, so this wechat identity is unbound.
        ThirdPartySignIn.Identity identity = ThirdPartySignIn.identity(activity, "wechat");
        assertEquals(ThirdLoginBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wechat", next.getStringExtra("third_login_type"));
        assertEquals(identity.openId, next.getStringExtra("third_login_open_id"));
        assertEquals(identity.unionId, next.getStringExtra("third_login_unionId"));
        // Both the username extra and the nickname extra carry the platform nickname.
        assertEquals(identity.nickname, next.getStringExtra("third_login_username"));
        assertEquals(identity.nickname, next.getStringExtra("third_login_nickname"));
        assertEquals(identity.gender, next.getStringExtra("third_login_gender"));
        // The session stays logged out until binding finishes.
        assertTrue(!UserSession.getInstance().isLogin());
    }
}
