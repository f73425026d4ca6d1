/*
 * Checks QuickLoginActivity's phone and SMS code login, and its picture captcha once the server's
 * captcha_open setting is on. The SMS code is read back from the server through
 * LoginEndpoints.lastCode, and the picture's answer through LoginEndpoints.captchaAnswer, keyed by
 * the sessKey of the first captchas row. A fresh server is started before each test and stopped
 * after it, and the HTTP base URL is cleared.
 */
package com.pelmevex.app20757.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.login.QuickLoginActivity;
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

/** The older quick login by phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    @Test
    public void phoneAndCodeLogIn() {
        QuickLoginActivity activity = Screens.start(QuickLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuickLoginActivity.class));
        View root = activity.getWindow().getDecorView();
        Screens.type(root, R.id.et_phone, "13800000001");
        Screens.tap(root, R.id.btn_sms);
        // lastCode stays null until the server has issued a code for that exact phone string.
        Backend.idleUntil(() -> LoginEndpoints.lastCode("13800000001") != null);
        Screens.type(root, R.id.et_verify_code, LoginEndpoints.lastCode("13800000001"));
        Screens.tap(root, R.id.btn_login);
        Backend.idleUntil(activity::isFinishing);

        // The phone belongs to the seeded user with id 1.
        assertEquals(1, UserSession.getInstance().getUid());
    }

    /** With captchas on, the picture's code gets the SMS code; a wrong one shows the server's refusal. */
    @Test
    public void imageCaptchaGatesTheSmsCode() {
        // Set before the activity starts, so its first settings request already sees captchas on.
        server.store().find("settings", "name", "captcha_open").put("value", 1);
        QuickLoginActivity activity = Screens.start(QuickLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuickLoginActivity.class));
        View root = activity.getWindow().getDecorView();
        ImageView picture = root.findViewById(R.id.imv_check);
        // Waits until the picture is both shown and loaded, by which time the captchas row exists.
        Backend.idleUntil(() -> picture.isShown() && picture.getDrawable() != null);
        String answer = LoginEndpoints.captchaAnswer(server.store().table("captchas").getJSONObject(0).getString("sessKey"));
        Screens.type(root, R.id.et_phone, "13800000001");
        // The answer is always wrong: if the real one is 0000 it types 1111, otherwise 0000.
        Screens.type(root, R.id.et_check, "0000".equals(answer) ? "1111" : "0000");
        Screens.tap(root, R.id.btn_sms);
        Backend.idleUntil(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong picture code must keep the server from issuing any SMS code for the phone.
        assertNull(LoginEndpoints.lastCode("13800000001"));

        // The same session key still holds the answer here, so retyping it opens the SMS step.
        Screens.type(root, R.id.et_check, answer);
        Screens.tap(root, R.id.btn_sms);
        Backend.idleUntil(() -> LoginEndpoints.lastCode("13800000001") != null);
    }
}
