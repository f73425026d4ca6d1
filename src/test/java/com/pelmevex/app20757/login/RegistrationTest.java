/*
 * Walks the phone registration, from the phone step through the code step to the user info step,
 * and checks the session, the stored user and the intent for the avatar step. requestCode picks a
 * country prefix, types the phone, taps next and agrees to privacy. fillInfo then follows each
 * finished activity to the one it started, reading the issued code by the combined
 * prefix-and-phone key. openInfo opens the user info step directly with a phone extra for the
 * validation cases. One test edits the shared login config and puts it back in a finally block.
 */
package com.pelmevex.app20757.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.login.RegistFillCodeActivity;
import com.pelmevex.app20757.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app20757.activity.login.RegistUploadAvatarActivity;
import com.pelmevex.app20757.activity.login.RegistUserInfoActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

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

/** Registration by phone: phone and code, user info, then the avatar step. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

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

    /** Opens the phone step and asks for a code for that phone of the country with that prefix. */
    private RegistIdentifyPhoneActivity requestCode(String prefix, String phone) {
        RegistIdentifyPhoneActivity activity = Screens.start(RegistIdentifyPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistIdentifyPhoneActivity.class));
        View root = activity.getWindow().getDecorView();
        // The country row is set up only once the phone row shows, so the pick has to wait for it.
        Backend.idleUntil(() -> root.findViewById(R.id.rl_national_phone).isShown());
        Screens.pickCountry(activity, R.id.rl_select_country, prefix);
        Screens.type(root, R.id.et_national_phone, phone);
        Screens.tap(root, R.id.next);
        // The privacy prompt answers the next tap, so it is agreed to after the tap.
        Screens.agreePrivacy();
        return activity;
    }

    /** From the phone step through the code step to the user info step. */
    private RegistUserInfoActivity fillInfo(String prefix, String phone) {
        RegistIdentifyPhoneActivity identify = requestCode(prefix, phone);
        Backend.idleUntil(identify::isFinishing);
        // follow returns the activity that the finished one started.
        Activity fillCode = Screens.follow(identify);
        assertEquals(RegistFillCodeActivity.class, fillCode.getClass());
        // The phone extra joins prefix and number with a space, as in "+852 61234567", and the
        // server keys the issued code the same way.
        assertEquals(prefix + " " + phone, fillCode.getIntent().getStringExtra("regist_phone"));
        View root = fillCode.getWindow().getDecorView();
        Screens.type(root, R.id.et_code, LoginEndpoints.lastCode(prefix + " " + phone));
        Screens.tap(root, R.id.btn_next);
        Backend.idleUntil(fillCode::isFinishing);
        RegistUserInfoActivity info = (RegistUserInfoActivity) Screens.follow(fillCode);
        // The info step is ready once its check row is hidden, and typing earlier could be
        // overwritten.
        Backend.idleUntil(() -> !info.getWindow().getDecorView().findViewById(R.id.rl_check).isShown());
        return info;
    }

    /** With a number of another offered country than the default (+86). */
    @Test
    public void newUserRegistersAndIsLoggedIn() {
        RegistUserInfoActivity info = fillInfo("+852", "61234567");
        View root = info.getWindow().getDecorView();
        Screens.type(root, R.id.username, "xinyonghu");
        Screens.type(root, R.id.password, "gang2025");
        // Choosing the male icon is what sets the gender extra checked below to 1, where -1 means
        // the extra is missing.
        Screens.tap(root, R.id.icon_regist_male);
        Screens.tap(root, R.id.btn_next);
        Backend.idleUntil(info::isFinishing);

        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(RegistUploadAvatarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("regist_key_gender", -1));
        assertTrue(UserSession.getInstance().isLogin());
        assertEquals("xinyonghu", UserSession.getInstance().getUserName());
        // The user row stores the phone with its prefix and a space.
        assertNotNull(server.store().find("users", "phone", "+852 61234567"));
    }

    /** A login configuration that names no style: the phone step keeps the default style. */
    @Test
    public void loginConfigWithoutStyleStillRequestsTheCode() {
        // The config object is shared, so the change must be undone for later tests.
        Login login = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getBase_setting().getLogin();
        login.setStyle(null);
        try {
            // requestCode runs once, when the bound method reference is made, and the wait then
            // polls that activity's isFinishing.
            Backend.idleUntil(requestCode("+86", "13900000009")::isFinishing);
        } finally {
            // Restored even when the wait fails, so a failure here does not leak into other tests.
            login.setStyle("2");
        }
    }

    @Test
    public void registeredPhoneShowsTheAlreadyRegisteredDialog() {
        // This phone already belongs to a seeded user.
        RegistIdentifyPhoneActivity activity = requestCode("+86", "13800000001");
        Backend.idleUntil(() -> Screens.dialogShows("该手机号已注册"));
        assertFalse(activity.isFinishing());
    }

    /** The user info step as the code step opens it. */
    private RegistUserInfoActivity openInfo(String phone) {
        // The extra has the same name the code step uses when it opens this step.
        RegistUserInfoActivity info = Screens.start(RegistUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistUserInfoActivity.class).putExtra("regist_key_phone_number", phone));
        Backend.idleUntil(() -> !info.getWindow().getDecorView().findViewById(R.id.rl_check).isShown());
        return info;
    }

    @Test
    public void passwordRulesRefuseWeakPasswords() {
        RegistUserInfoActivity info = openInfo("13900000008");
        View root = info.getWindow().getDecorView();
        Screens.type(root, R.id.username, "xinyonghu");
        // Digits only and letters only break the style rule, 4 characters is under the minimum,
        // and 17 characters ("abcdefgh" + "12345678" + "x") is over the maximum.
        String[][] cases = {{"123456", info.getString(R.string.password_style_msg)},
                {"abcdef", info.getString(R.string.password_style_msg)},
                {"ab12", info.getString(R.string.password_min)},
                {"abcdefgh12345678x", info.getString(R.string.password_max)}};
        for (String[] refused : cases) {
            Screens.type(root, R.id.password, refused[0]);
            Screens.tap(root, R.id.btn_next);
            // The password is the failure message, so a failing case names itself.
            assertTrue(refused[0], Screens.shows(root, refused[1]));
        }
        assertTrue(server.store().find("users", "username", "xinyonghu") == null);
        assertFalse(info.isFinishing());
    }

    @Test
    public void expiredCodeSendsTheUserBackToRefreshTheCode() {
        // The phone step opens first so that it is still behind the info step when the dialog
        // sends the user back to it.
        RegistIdentifyPhoneActivity identify = Screens.start(RegistIdentifyPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistIdentifyPhoneActivity.class));
        Backend.idleUntil(() -> identify.findViewById(R.id.rl_national_phone).isShown());
        Screens.type(identify.getWindow().getDecorView(), R.id.et_check, "1234");
        com.alibaba.fastjson.JSONObject code = new com.alibaba.fastjson.JSONObject();
        code.put("phone", "13900000007");
        code.put("code", "123456");
        code.put("verified", true);
        // expires 0 makes this verified code already out of date when the server checks it.
        code.put("expires", 0);
        server.store().table("sms_codes").add(code);

        RegistUserInfoActivity info = openInfo("+86 13900000007");
        View root = info.getWindow().getDecorView();
        Screens.type(root, R.id.username, "xinyonghu");
        Screens.type(root, R.id.password, "gang2025");
        Screens.tap(root, R.id.btn_next);
        Backend.idleUntil(() -> Screens.dialogShows("验证码已失效"));
        Screens.tapDialogButton("返回去获取");

        // Going back finishes the info step and clears the phone step's check field.
        assertTrue(info.isFinishing());
        assertEquals("", ((android.widget.EditText) identify.findViewById(R.id.et_check)).getText().toString());
        assertFalse(UserSession.getInstance().isLogin());
    }
}
