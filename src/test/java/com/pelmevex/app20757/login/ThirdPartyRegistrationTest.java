/*
 * Takes an unbound qq identity through phone binding and user-info registration against a local
 * backend, with country_code_switch turned on so a country can be picked. bindPhone opens the bind
 * screen with the extras the login page sends and waits for its startup state. It then picks +852,
 * requests an SMS code, enters the code the server recorded and follows the flow to
 * ThirdLoginFillUserInfoActivity. The tests then complete registration, type a name on a bare info
 * screen, or expire the code and check that the bind screen is reset. tearDown turns the setting
 * back off before stopping the server.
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

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.login.RegistUploadAvatarActivity;
import com.pelmevex.app20757.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app20757.activity.login.ThirdLoginFillUserInfoActivity;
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
import standin.backend.LoginEndpoints;

/**
 * An unbound third-party identity binds a phone (here of another offered country than the
 * default +86), fills in the user info and is registered.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyRegistrationTest {

    /**
     * Only the local digits are typed; the app sends them with the picked country prefix, as
     * HONG_KONG_PHONE shows.
     */
    private static final String PHONE = "61234567";
    /** The phone as the app sends it with the country picked. */
    private static final String HONG_KONG_PHONE = "+852 " + PHONE;
    private BackendServer server;
    /**
     * Kept in a field so the expired-code test can read the bind screen's code field after the
     * info screen has finished.
     */
    private ThirdLoginBindPhoneActivity bind;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Turns country_code_switch on so the bind screen offers tv_country_name for picking +852;
        // tearDown sets it back to 0.
        Backend.baseSetting(server, "country_code_switch", 1);
    }

    @After
    public void tearDown() {
        Backend.baseSetting(server, "country_code_switch", 0);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    /** The bind screen, opened as the password login opens it on 1008, through to the user info step. */
    private ThirdLoginFillUserInfoActivity bindPhone() {
        // The same extras that the login test checks the password page sends for an unbound
        // identity; the gender extra comes back later as regist_key_gender 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdLoginBindPhoneActivity.class)
                .putExtra("third_login_open_id", "qq-openid-new")
                .putExtra("third_login_type", "qq")
                .putExtra("third_login_username", "qq用户")
                .putExtra("third_login_nickname", "qq用户")
                .putExtra("third_login_gender", "男")
                .putExtra("third_login_unionId", "qq-union-new");
        bind = Screens.start(ThirdLoginBindPhoneActivity.class, intent);
        View root = bind.getWindow().getDecorView();
        // Two conditions: rl_check hidden and exactly one captcha row stored on the server.
        Backend.idleUntil(() -> !bind.getWindow().getDecorView().findViewById(R.id.rl_check).isShown()
                && server.store().table("captchas").size() == 1);
        // The country is picked before the phone is typed, so the code request goes out for
        // HONG_KONG_PHONE and not the default prefix.
        Screens.pickCountry(bind, R.id.tv_country_name, "+852");
        Screens.type(root, R.id.et_phone, PHONE);
        Screens.tap(root, R.id.tv_get_message);
        // lastCode is keyed by the full prefixed phone and stays null until the code request has
        // reached the server.
        Backend.idleUntil(() -> LoginEndpoints.lastCode(HONG_KONG_PHONE) != null);
        Screens.type(root, R.id.et_check_sms, LoginEndpoints.lastCode(HONG_KONG_PHONE));
        Screens.tap(root, R.id.btn_next);
        // The privacy prompt comes after btn_next; the info screen starts only once it is
        // accepted.
        Screens.agreePrivacy();
        Backend.idleUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        // Builds the activity from the intent recorded on the bind screen; the cast holds only if
        // that intent targets the info screen.
        return (ThirdLoginFillUserInfoActivity) Screens.follow(bind);
    }

    @Test
    public void boundPhoneAndUserInfoRegisterTheIdentity() {
        ThirdLoginFillUserInfoActivity info = bindPhone();
        // The info screen gets the phone with its prefix, for example "+852 61234567".
        assertEquals(HONG_KONG_PHONE, info.getIntent().getStringExtra("phone"));
        View root = info.getWindow().getDecorView();
        // The name field is filled in from the third_login_username extra.
        assertEquals("qq用户", ((EditText) root.findViewById(R.id.et_username)).getText().toString());
        Screens.type(root, R.id.et_username, "qqfriend");
        Screens.tap(root, R.id.btn_next);
        Backend.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);

        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(RegistUploadAvatarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("third", next.getStringExtra("type"));
        // The default of -1 would show that the extra is missing; the gender extra from bindPhone
        // arrives as 1.
        assertEquals(1, next.getIntExtra("regist_key_gender", -1));
        assertTrue(UserSession.getInstance().isLogin());
        assertEquals("qqfriend", UserSession.getInstance().getUserName());
        // On the server, the identity row exists and the user row, keyed by the prefixed phone,
        // carries the typed name.
        assertNotNull(server.store().find("third_identities", "openId", "qq-openid-new"));
        assertEquals("qqfriend", server.store().find("users", "phone", HONG_KONG_PHONE).getString("username"));
    }

    /** The platform gave no name: the name the user types lets the user go on. */
    @Test
    public void typedNameEnablesNext() {
        // Started directly with only phone and type, so no platform name is given and the name
        // field starts empty.
        ThirdLoginFillUserInfoActivity info = Screens.start(ThirdLoginFillUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThirdLoginFillUserInfoActivity.class)
                        .putExtra("phone", HONG_KONG_PHONE).putExtra("third_login_type", "qq"));
        View root = info.getWindow().getDecorView();
        Screens.type(root, R.id.et_username, "qqfriend");
        // isClickable is used here as the check that btn_next is enabled.
        assertTrue(root.findViewById(R.id.btn_next).isClickable());
    }

    @Test
    public void expiredCodeShowsTheDialogAndRefreshesTheBindScreen() {
        ThirdLoginFillUserInfoActivity info = bindPhone();
        // Setting expires to 0 on the stored code makes the next submit treat it as expired.
        server.store().find("sms_codes", "phone", HONG_KONG_PHONE).put("expires", 0);
        View root = info.getWindow().getDecorView();
        Screens.tap(root, R.id.btn_next);
        // Waits until the expired-code dialog text is shown.
        Backend.idleUntil(() -> Screens.dialogShows("验证码已失效"));

        // The dialog's return button finishes the info screen and sends the user back to get a new
        // code.
        Screens.tapDialogButton("返回去获取");
        Backend.idleUntil(info::isFinishing);

        assertFalse(UserSession.getInstance().isLogin());
        // The bind screen's code field is cleared, so a new code has to be requested; no login has
        // happened.
        assertEquals("", ((EditText) bind.findViewById(R.id.et_check_sms)).getText().toString());
    }
}
