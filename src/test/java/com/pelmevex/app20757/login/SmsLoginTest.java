/*
 * Exercises LoginSmsActivity's SMS code login, covering a foreign prefix with the country list on,
 * a wrong code, a server-enabled picture captcha and an empty phone. open starts the screen and
 * waits until the captcha row is gone and the phone field has its input filters, which shows the
 * screen has applied the server's settings. Codes and captcha answers are read back from the
 * server through LoginEndpoints. A test may change store rows or base settings before opening, and
 * tearDown turns multi_country back off before stopping the server.
 */
package com.pelmevex.app20757.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.login.LoginSmsActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;
import standin.backend.LoginEndpoints;

/** The SMS code login. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    private BackendServer server;
    private LoginSmsActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // Reset through the running server, before it stops.
        Backend.baseSetting(server, "multi_country", 0);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    private void open() {
        activity = Screens.start(LoginSmsActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginSmsActivity.class));
        root = activity.getWindow().getDecorView();
        // Input filters on the phone field show the settings have been applied, and typing before
        // then could be cut or lost.
        Backend.idleUntil(() -> root.findViewById(R.id.rl_check).getVisibility() == View.GONE && !activity.isFinishing()
                && ((android.widget.EditText) root.findViewById(R.id.et_phone)).getFilters().length > 0);
    }

    /** With the country list on, a number of another offered country than the default (+86). */
    @Test
    public void phoneAndCodeLogIn() {
        // The seeded user 2 gets a Macau-prefixed phone, so logging in with it must resolve to uid
        // 2.
        server.store().find("users", "user_id", 2).put("phone", "+853 66123456");
        // Turned on before open, so the screen shows the country row.
        Backend.baseSetting(server, "multi_country", 1);
        open();
        Screens.pickCountry(activity, R.id.rl_country, "+853");
        Screens.type(root, R.id.et_phone, "66123456");
        Screens.tap(root, R.id.tv_get_message);
        Backend.idleUntil(() -> LoginEndpoints.lastCode("+853 66123456") != null);
        Screens.type(root, R.id.et_check_sms, LoginEndpoints.lastCode("+853 66123456"));
        Screens.tap(root, R.id.btn_login);
        Screens.agreePrivacy();
        Backend.idleUntil(() -> activity.isFinishing());

        assertEquals(2, UserSession.getInstance().getUid());
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeKeepsTheUserOut() {
        open();
        Screens.type(root, R.id.et_phone, "13800000002");
        Screens.tap(root, R.id.tv_get_message);
        Backend.idleUntil(() -> LoginEndpoints.lastCode("13800000002") != null);
        // The code is always wrong: 111111 if the issued one is 000000, otherwise 000000.
        Screens.type(root, R.id.et_check_sms, "000000".equals(LoginEndpoints.lastCode("13800000002")) ? "111111" : "000000");
        Screens.tap(root, R.id.btn_login);
        Screens.agreePrivacy();
        // The phone field is enabled again once the login attempt has ended.
        Backend.idleUntil(() -> root.findViewById(R.id.et_phone).isEnabled());

        assertFalse(UserSession.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void imageCaptchaIsAskedForWhenTheServerTurnsItOn() {
        server.store().find("settings", "name", "captcha_open").put("value", 1);
        activity = Screens.start(LoginSmsActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginSmsActivity.class));
        root = activity.getWindow().getDecorView();
        // Waits for the captcha row to show, since open would wait for it to be gone.
        Backend.idleUntil(() -> root.findViewById(R.id.rl_check).isShown());
        // The session key is read once, because the screen fetches its new picture for this same
        // session.
        String sessKey = server.store().table("captchas").getJSONObject(0).getString("sessKey");
        String firstAnswer = LoginEndpoints.captchaAnswer(sessKey);
        Screens.type(root, R.id.et_phone, "13800000002");
        Screens.type(root, R.id.et_check, "wrong");
        Screens.tap(root, R.id.tv_get_message);
        // After a refusal the screen empties the captcha field, which marks the answer as handled.
        Backend.idleUntil(() -> ((android.widget.EditText) root.findViewById(R.id.et_check)).getText().length() == 0);
        // A wrong picture code must leave no SMS code issued.
        assertTrue(server.store().table("sms_codes").isEmpty());

        // After a wrong answer the screen fetches a new picture for its session: wait for it.
        Backend.idleUntil(() -> !firstAnswer.equals(LoginEndpoints.captchaAnswer(sessKey)));
        Screens.type(root, R.id.et_check, LoginEndpoints.captchaAnswer(sessKey));
        Screens.tap(root, R.id.tv_get_message);
        Backend.idleUntil(() -> LoginEndpoints.lastCode("13800000002") != null);
    }

    @Test
    public void emptyPhoneAsksForIt() {
        open();
        // With no phone typed, the screen refuses locally and sends no request.
        Screens.tap(root, R.id.tv_get_message);

        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().table("sms_codes").isEmpty());
    }
}
