/*
 * Stand-in backend, login area: the endpoints of LoginApi and LoginTipApi (password, SMS and
 * third-party login, SMS codes, image captchas, registration), over the tables users, sms_codes,
 * captchas, third_identities and settings, seeded from login-seed.json. The SMS code it "sends" is
 * printed and readable through lastCode(phone), so a test or a person can type it.
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

public final class LoginEndpoints implements BackendServer.Area {

    /** How long an SMS code (and a phone verified with it) stays valid. */
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    private final Random random = new Random();
    private BackendServer.Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store();
        store.seed("login-seed.json");
        server.on("user/login", this::login);
        server.on("user/login-sms", this::loginBySms);
        server.on("user/third-login", this::thirdPartyLogin);
        server.on("user/send-sms-code", r -> sendCode(r, false));
        server.on("user/send-phone-code", r -> sendCode(r, true));
        server.on("user/verify-sms-code", this::verifySmsCode);
        server.on("user/image-captcha", this::imageCaptcha);
        server.on("user/register", this::register);
        server.on("user/register-third", this::registerThird);
        server.on("user/login-tip", r -> BackendServer.ok(setting("login_tip")));
    }

    /** The last SMS code issued for a phone (what the stand-in "sent"), or null. */
    public static String lastCode(String phone) {
        JSONObject row = BackendServer.current().store().find("sms_codes", "phone", phone);
        return row == null ? null : row.getString("code");
    }

    private Object login(BackendServer.Request r) {
        String account = r.string("username");
        String password = r.integer("encode", 0) == 1
                ? new String(Base64.getMimeDecoder().decode(r.string("password")), StandardCharsets.UTF_8)
                : r.string("password");
        JSONObject user = store.find("users", "username", account);
        if (user == null) user = store.find("users", "phone", account);
        if (user == null || !password.equals(user.getString("password"))) {
            return BackendServer.fail(1, "用户名或密码错误");
        }
        return signIn(user);
    }

    private Object loginBySms(BackendServer.Request r) {
        String phone = r.string("phone");
        Object codeError = checkCode(phone, r.string("verifyCode"));
        if (codeError != null) return codeError;
        JSONObject user = store.find("users", "phone", phone);
        if (user == null) return BackendServer.fail(2, "该手机号未注册");
        return signIn(user);
    }

    private Object thirdPartyLogin(BackendServer.Request r) {
        JSONObject identity = identity(r.string("thirdPartyType"), r.string("openId"));
        if (identity == null) return BackendServer.fail(1008, "该账号未绑定，请先绑定手机号");
        return signIn(store.find("users", "user_id", identity.get("user_id")));
    }

    /** Issues a code for the phone; for registration (sendPhoneCode) a registered phone is refused. */
    private Object sendCode(BackendServer.Request r, boolean registration) {
        String phone = r.string("phone");
        if (!phone.matches("\\d{5,15}")) return BackendServer.fail(3, "请填写正确的手机号");
        if (registration && store.find("users", "phone", phone) != null) {
            return BackendServer.fail(705, "该手机号已注册");
        }
        if (setting("captcha_open") != null && setting("captcha_open").equals(1)) {
            JSONObject captcha = store.find("captchas", "sessKey", r.string("sessKey"));
            if (captcha == null || !captcha.getString("answer").equalsIgnoreCase(r.string("code"))) {
                return BackendServer.fail(6, "图形验证码错误");
            }
            store.table("captchas").remove(captcha);
        }
        JSONObject row = store.find("sms_codes", "phone", phone);
        if (row == null) {
            row = new JSONObject();
            row.put("phone", phone);
            store.table("sms_codes").add(0, row);
        }
        row.put("code", String.format("%06d", random.nextInt(1000000)));
        row.put("expires", System.currentTimeMillis() + CODE_LIFETIME_MS);
        row.put("verified", false);
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + row.getString("code"));
        return BackendServer.ok("验证码已发送");
    }

    private Object verifySmsCode(BackendServer.Request r) {
        String phone = r.string("phone");
        Object codeError = checkCode(phone, r.string("verifyCode"));
        if (codeError != null) return codeError;
        store.find("sms_codes", "phone", phone).put("verified", true);
        return BackendServer.ok("");
    }

    /** A new image captcha session; open=0 when the server has captchas switched off. */
    private Object imageCaptcha(BackendServer.Request r) {
        JSONObject data = new JSONObject();
        Object open = setting("captcha_open");
        data.put("open", open == null ? 0 : open);
        if (Integer.valueOf(1).equals(open)) {
            String answer = String.format("%04d", random.nextInt(10000));
            JSONObject captcha = new JSONObject();
            captcha.put("sessKey", UUID.randomUUID().toString());
            captcha.put("answer", answer);
            store.table("captchas").add(captcha);
            data.put("sessKey", captcha.getString("sessKey"));
            data.put("captcha", "captcha:" + answer);
        }
        return BackendServer.ok(data);
    }

    private Object register(BackendServer.Request r) {
        String phone = r.string("phone");
        Object codeError = checkCode(phone, r.string("code"));
        if (codeError != null) return codeError;
        String password = r.integer("encode", 0) == 1
                ? new String(Base64.getMimeDecoder().decode(r.string("password")), StandardCharsets.UTF_8)
                : r.string("password");
        Object error = checkNewUser(r.string("username"), phone);
        if (error != null) return error;
        JSONObject user = newUser(r.string("username"), password, phone, r.integer("gender", 0), "");
        return signIn(user);
    }

    /** Registers a third-party identity's user; its phone must have been verified by SMS code lately. */
    private Object registerThird(BackendServer.Request r) {
        String phone = r.string("phone");
        if (!phone.isEmpty()) {
            JSONObject code = store.find("sms_codes", "phone", phone);
            if (code == null || !code.getBooleanValue("verified")) return BackendServer.fail(7, "请先验证手机号");
            if (code.getLongValue("expires") < System.currentTimeMillis()) return BackendServer.fail(10004, "验证码已失效");
        }
        if (identity(r.string("thirdPartyType"), r.string("openId")) != null) {
            return BackendServer.fail(8, "该账号已绑定");
        }
        Object error = checkNewUser(r.string("username"), phone);
        if (error != null) return error;
        JSONObject user = newUser(r.string("username"), "", phone, r.integer("gender", 0), r.string("nickname"));
        JSONObject identity = new JSONObject();
        identity.put("type", r.string("thirdPartyType"));
        identity.put("openId", r.string("openId"));
        identity.put("unionId", r.string("unionId"));
        identity.put("user_id", user.getIntValue("user_id"));
        store.table("third_identities").add(identity);
        return signIn(user);
    }

    /** null when the code is the one issued for the phone and still valid. */
    private Object checkCode(String phone, String code) {
        JSONObject row = store.find("sms_codes", "phone", phone);
        if (row == null || code.isEmpty() || !code.equals(row.getString("code"))) {
            return BackendServer.fail(4, "验证码错误");
        }
        if (row.getLongValue("expires") < System.currentTimeMillis()) {
            return BackendServer.fail(10004, "验证码已失效");
        }
        return null;
    }

    private Object checkNewUser(String username, String phone) {
        if (username.isEmpty()) return BackendServer.fail(9, "请填写用户名");
        if (store.find("users", "username", username) != null) return BackendServer.fail(10, "用户名已存在");
        if (!phone.isEmpty() && store.find("users", "phone", phone) != null) return BackendServer.fail(705, "该手机号已注册");
        return null;
    }

    private JSONObject newUser(String username, String password, String phone, int gender, String nickname) {
        JSONObject user = new JSONObject();
        user.put("user_id", store.nextId("users", "user_id"));
        user.put("username", username);
        user.put("nickname", nickname.isEmpty() ? username : nickname);
        user.put("password", password);
        user.put("phone", phone);
        user.put("gender", gender);
        user.put("avatar", "");
        store.table("users").add(user);
        return user;
    }

    private JSONObject identity(String type, String openId) {
        for (Object row : store.table("third_identities")) {
            JSONObject identity = (JSONObject) row;
            if (identity.getString("type").equals(type) && identity.getString("openId").equals(openId)) return identity;
        }
        return null;
    }

    /** A new session token for the user; the answer is the user as the app keeps it. */
    private Object signIn(JSONObject user) {
        JSONObject session = new JSONObject();
        session.put("token", UUID.randomUUID().toString());
        session.put("user_id", user.getIntValue("user_id"));
        store.table("sessions").add(session);
        JSONObject data = new JSONObject();
        for (String key : new String[]{"user_id", "username", "nickname", "avatar", "gender", "phone"}) {
            data.put(key, user.get(key));
        }
        data.put("token", session.getString("token"));
        return BackendServer.ok(data);
    }

    private Object setting(String name) {
        JSONObject row = store.find("settings", "name", name);
        return row == null ? null : row.get("value");
    }
}
