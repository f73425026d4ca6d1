package com.pelmevex.app20757.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import lib.base.core.util.config.AppConfig;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

/** Test helper: the backend stand-in on loopback, the app pointed at it, and a signed-in user. */
public final class Backend {

    private Backend() {
    }

    /** Starts a fresh stand-in server (seeded state) and points HttpClient at it. */
    public static BackendServer start() throws Exception {
        BackendServer server = BackendServer.start();
        HttpClient.setBaseUrl(server.baseUrl());
        return server;
    }

    /**
     * Runs the main looper, 20 ms of app time a step, until the condition holds (server answers
     * arrive from other threads; the screens delay some steps). App time runs about twice as fast
     * as the real time the answers take, so a slow answer does not outrun the screens' timeouts.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's answer to a GET of the url, as a web view that opens it gets it. */
    public static okhttp3.Response get(String url) throws IOException {
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
    }

    /** Sets a switch of the stand-in's base setting and has the app load the setting anew. */
    public static void baseSetting(BackendServer server, String name, Object value) {
        server.store().table("base_setting").getJSONObject(0).put(name, value);
        boolean[] loaded = {false};
        AppConfig.getInstance().requestBaseSetting(success -> loaded[0] = true);
        idleUntil(() -> loaded[0]);
    }

    /** Signs a user in, as a login does. */
    public static void signIn(int uid, String username) {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        user.setUsername(username);
        UserSession.getInstance().setUserDataEntity(user);
    }

    /** Signs a user in with a session that the stand-in knows, so that its requests carry a token. */
    public static UserDataEntity signIn(BackendServer server, int uid, String username) {
        JSONObject session = new JSONObject();
        session.put("token", "token-" + uid);
        session.put("user_id", uid);
        server.store().table("sessions").add(session);
        signIn(uid, username);
        UserDataEntity user = UserSession.getInstance().getUserDataEntity();
        user.setToken("token-" + uid);
        UserSession.getInstance().setUserDataEntity(user);
        return user;
    }
}
