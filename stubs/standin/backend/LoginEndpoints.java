/*
 * Stand-in backend, login area: the endpoints of LoginApi and LoginTipApi (password, SMS and
 * third-party login, SMS codes, image captchas, registration), over the tables users, sms_codes,
 * captchas, third_identities and sessions, seeded from login-seed.json (switches in "settings").
 * The SMS code it "sends" is printed and readable through lastCode(phone), the captcha's answer
 * through captchaAnswer(sessKey), so a test or a person can type them. The older quick login's
 * captcha picture (user/captcha-image) names no session: it shows the session handed out last.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class LoginEndpoints implements BackendServer.Area {

    /** How long an SMS code (and a phone verified with it) stays valid. */
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    /** sendSmsCode's type for an SMS login (others: registration, binding). */
    static final int TYPE_LOGIN = 2;

    private final Random random = new Random();
    private BackendServer.Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store();
        store.seed("login-seed.json");
        server.on("user/login", this::login);
        server.on("user/login-sms", this::loginBySms);
        server.on("user/third-login", this::thirdPartyLogin);
        server.on("user/send-sms-code", r -> sendCode(r, r.integer("type", 0) == TYPE_LOGIN));
        server.on("user/send-phone-code", r -> sendCode(r, false));
        server.on("user/verify-sms-code", this::verifySmsCode);
        server.on("user/image-captcha", this::imageCaptcha);
        server.on("user/captcha-image", this::captchaImage);
        server.on("user/register", this::register);
        server.on("user/register-third", this::registerThird);
        server.on("user/login-tip", r -> BackendServer.ok(setting("login_tip")));
        server.on("page/service", r -> setting("service_page"));
        server.on("page/privacy", r -> setting("privacy_page"));
        server.on("page/find-password", r -> setting("find_password_page"));
    }

    /** The last SMS code issued for a phone (what the stand-in "sent"), or null. */
    public static String lastCode(String phone) {
        JSONObject row = BackendServer.current().store().find("sms_codes", "phone", phone);
        return row == null ? null : row.getString("code");
    }

    /** What the captcha of that session shows, or null. */
    public static String captchaAnswer(String sessKey) {
        JSONObject row = BackendServer.current().store().find("captchas", "sessKey", sessKey);
        return row == null ? null : row.getString("answer");
    }

    /**
     * The app sends "+86 138…" when the country prefix shows; the default country's numbers are kept
     * bare, another country's with its prefix ("+852 61234567").
     */
    private static String phone(BackendServer.Request r) {
        return r.string("phone").replaceFirst("^\\+86 ", "");
    }

    private static String password(BackendServer.Request r) {
        return r.integer("encode", 0) == 1
                ? new String(Base64.getMimeDecoder().decode(r.string("password")), StandardCharsets.UTF_8)
                : r.string("password");
    }

    /** Password login; a third-party identity sent along is bound to the account. */
    private Object login(BackendServer.Request r) {
        String account = r.string("username");
        JSONObject user = store.find("users", "username", account);
        if (user == null) user = store.find("users", "phone", account);
        if (user == null || !password(r).equals(user.getString("password"))) {
            return BackendServer.fail(1, "用户名或密码错误");
        }
        if (!r.string("openId").isEmpty() && identity(r.string("thirdPartyType"), r.string("openId")) == null) {
            bind(r, user.getIntValue("user_id"));
        }
        return signIn(user);
    }

    private Object loginBySms(BackendServer.Request r) {
        String phone = phone(r);
        Object codeError = checkCode(phone, r.string("verifyCode"));
        if (codeError != null) return codeError;
        JSONObject user = store.find("users", "phone", phone);
        if (user == null) return BackendServer.fail(709, "该手机号未注册");
        return signIn(user);
    }

    /** A bound identity signs its user in; an unbound one answers 1008 with the nickname it came with. */
    private Object thirdPartyLogin(BackendServer.Request r) {
        JSONObject identity = identity(r.string("thirdPartyType"), r.string("openId"));
        if (identity == null) {
            JSONObject answer = BackendServer.fail(1008, "该账号未绑定，请先完善资料");
            JSONObject data = new JSONObject();
            data.put("nickname", r.string("nickname"));
            answer.put("data", data);
            return answer;
        }
        return signIn(store.find("users", "user_id", identity.get("user_id")));
    }

    /**
     * Issues a code for the phone. For a login the phone must be registered (709); otherwise (a
     * registration or a binding) it must not be (705). With captchas on, the image code must match.
     */
    private Object sendCode(BackendServer.Request r, boolean login) {
        String phone = phone(r);
        if (!phone.matches("(\\+\\d{1,4} )?\\d{5,15}")) return BackendServer.fail(3, "请填写正确的手机号");
        boolean registered = store.find("users", "phone", phone) != null;
        if (login && !registered) return BackendServer.fail(709, "该手机号未注册");
        if (!login && registered) return BackendServer.fail(705, "该手机号已注册");
        Object captchaError = checkCaptcha(r);
        if (captchaError != null) return captchaError;
        JSONObject row = store.find("sms_codes", "phone", phone);
        if (row == null) {
            row = new JSONObject();
            row.put("phone", phone);
            store.table("sms_codes").add(row);
        }
        row.put("code", String.format("%06d", random.nextInt(1000000)));
        row.put("expires", System.currentTimeMillis() + CODE_LIFETIME_MS);
        row.put("verified", false);
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + row.getString("code"));
        return BackendServer.ok("验证码已发送");
    }

    private Object verifySmsCode(BackendServer.Request r) {
        String phone = phone(r);
        Object codeError = checkCode(phone, r.string("verifyCode"));
        if (codeError != null) return codeError;
        store.find("sms_codes", "phone", phone).put("verified", true);
        return BackendServer.ok("");
    }

    /** The captcha state: open=0 when captchas are off; else a picture for the (new or given) session. */
    private Object imageCaptcha(BackendServer.Request r) throws IOException {
        JSONObject data = new JSONObject();
        JSONObject captcha = store.find("captchas", "sessKey", r.string("sessKey"));
        if (captcha == null) {
            captcha = new JSONObject();
            captcha.put("sessKey", UUID.randomUUID().toString());
            store.table("captchas").add(captcha);
        }
        boolean open = Integer.valueOf(1).equals(setting("captcha_open"));
        data.put("open", open ? 1 : 0);
        data.put("sessKey", captcha.getString("sessKey"));
        if (open) data.put("captcha", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(newAnswer(captcha)));
        return BackendServer.ok(data);
    }

    /**
     * The older quick login's captcha picture (ApiUrls.VERIFY_IMAGE), at one address that names no
     * session: a new answer for the session handed out last.
     */
    private Object captchaImage(BackendServer.Request r) throws IOException {
        JSONArray captchas = store.table("captchas");
        if (captchas.isEmpty()) return BackendServer.fail(6, "图形验证码错误");
        return newAnswer(captchas.getJSONObject(captchas.size() - 1));
    }

    /** Draws a new answer for the captcha session; the picture that shows it. */
    private byte[] newAnswer(JSONObject captcha) throws IOException {
        String answer = String.format("%04d", random.nextInt(10000));
        captcha.put("answer", answer);
        return picture(answer);
    }

    /** Registration: a phone must have been verified by SMS code lately (else 10004) and be free. */
    private Object register(BackendServer.Request r) {
        String phone = phone(r);
        Object error = checkVerifiedPhone(phone);
        if (error == null) error = checkCaptcha(r);
        if (error == null) error = checkNewUser(r.string("username"), phone);
        if (error != null) return error;
        return signIn(newUser(r.string("username"), password(r), phone, r.integer("gender", 0), ""));
    }

    /** Registers a third-party identity's user, with its verified phone if it brings one. */
    private Object registerThird(BackendServer.Request r) {
        String phone = phone(r);
        Object error = checkVerifiedPhone(phone);
        if (error == null && identity(r.string("thirdPartyType"), r.string("openId")) != null) {
            error = BackendServer.fail(8, "该账号已绑定");
        }
        if (error == null) error = checkNewUser(r.string("username"), phone);
        if (error != null) return error;
        JSONObject user = newUser(r.string("username"), "", phone, r.integer("gender", 0), r.string("nickname"));
        bind(r, user.getIntValue("user_id"));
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

    private Object checkVerifiedPhone(String phone) {
        if (phone.isEmpty()) return null;
        JSONObject code = store.find("sms_codes", "phone", phone);
        if (code == null || !code.getBooleanValue("verified")) return BackendServer.fail(7, "请先验证手机号");
        if (code.getLongValue("expires") < System.currentTimeMillis()) return BackendServer.fail(10004, "验证码已失效");
        return null;
    }

    /** With captchas on, the session's picture must have been read right; a session is used once. */
    private Object checkCaptcha(BackendServer.Request r) {
        if (!Integer.valueOf(1).equals(setting("captcha_open"))) return null;
        JSONObject captcha = store.find("captchas", "sessKey", r.string("sessKey"));
        if (captcha == null || captcha.getString("answer") == null || !captcha.getString("answer").equals(r.string("code"))) {
            return BackendServer.fail(6, "图形验证码错误");
        }
        captcha.remove("answer");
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

    private void bind(BackendServer.Request r, int uid) {
        JSONObject identity = new JSONObject();
        identity.put("type", r.string("thirdPartyType"));
        identity.put("openId", r.string("openId"));
        identity.put("unionId", r.string("unionId"));
        identity.put("user_id", uid);
        store.table("third_identities").add(identity);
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

    /** The captcha picture: the digits drawn in blocks (a 3x5 font), as JPEG. */
    private static byte[] picture(String digits) throws IOException {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        int scale = 6;
        BufferedImage image = new BufferedImage(digits.length() * 4 * scale + scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xFFFFFF);
        for (int i = 0; i < digits.length(); i++) {
            String glyph = font[digits.charAt(i) - '0'];
            for (int cell = 0; cell < 15; cell++) {
                if (glyph.charAt(cell) != '1') continue;
                int left = (i * 4 + 1 + cell % 3) * scale, top = (1 + cell / 3) * scale;
                for (int x = 0; x < scale; x++) for (int y = 0; y < scale; y++) image.setRGB(left + x, top + y, 0x203080);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
