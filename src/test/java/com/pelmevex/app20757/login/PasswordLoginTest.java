/*
 * Drives the password login of LoginActivity against a local backend and checks the user session,
 * the IM account, the next screen and the saved-account dropdown. openPasswordLogin opens the
 * first page and taps through to the password page, filling the activity and root fields used by
 * login and the asserts. login types both fields, taps login and then agrees to the privacy
 * prompt, in that order. The server is reached through BackendServer.current() in tearDown because
 * setUp keeps no reference to it.
 */
package com.pelmevex.app20757.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;
import support.im.client.account.current.ImAccount;

/** The password login, reached from the login screen's first page. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    private LoginActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        // The returned server is not kept, so tearDown finds it through BackendServer.current().
        Backend.start();
    }

    @After
    public void tearDown() {
        BackendServer.current().stop();
        HttpClient.setBaseUrl(null);
    }

    /** Opens the login screen as its callers do and goes on to the password page. */
    private void openPasswordLogin() {
        activity = Screens.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        root = activity.getWindow().getDecorView();
        // Without WeChat on the device, the first page's button leads to the password login.
        Screens.tap(root, R.id.btn_login);
        // The password page shows after the tap, so the wait needs the field both present and
        // shown before typing.
        Backend.idleUntil(() -> root.findViewById(R.id.username) != null && root.findViewById(R.id.username).isShown());
    }

    private void login(String account, String password) {
        Screens.type(root, R.id.username, account);
        Screens.type(root, R.id.password, password);
        Screens.tap(root, R.id.btn_login);
        // The privacy prompt appears in answer to the login tap, so it must be agreed to after the
        // tap.
        Screens.agreePrivacy();
    }

    @Test
    public void loginStoresTheUserAndOpensTheMainScreen() {
        openPasswordLogin();
        login("xiaoming", "abc12345");
        Backend.idleUntil(() -> activity.isFinishing());

        assertTrue(UserSession.getInstance().isLogin());
        // The seeded account xiaoming has user id 1, and the IM account below holds the same id as
        // a String.
        assertEquals(1, UserSession.getInstance().getUid());
        assertEquals("xiaoming", UserSession.getInstance().getUserName());
        assertEquals("1", ImAccount.getUid());
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersText() {
        openPasswordLogin();
        login("xiaoming", "nope1234");
        // The refusal text is the one the server sends back, not one held by the app.
        Backend.idleUntil(() -> Screens.shows(root, "用户名或密码错误"));

        assertFalse(UserSession.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void savedAccountsAreListedAndFilledIn() {
        openPasswordLogin();
        login("xiaohong", "hong2024");
        Backend.idleUntil(() -> activity.isFinishing());
        // Only the login state is cleared, so the saved account list survives into the second
        // opening.
        UserSession.getInstance().clearLoginState();

        openPasswordLogin();
        // The second opening fills both fields from the last saved account.
        assertEquals("xiaohong", ((EditText) root.findViewById(R.id.username)).getText().toString());
        assertEquals("hong2024", ((EditText) root.findViewById(R.id.password)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_drop).getVisibility());
        Screens.tap(root, R.id.rl_drop);
        // The dropdown tap opens a popup whose content lists the saved user name.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(Screens.shows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "xiaohong"));
    }
}
