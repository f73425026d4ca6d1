package com.pelmevex.app20757;

import static org.junit.Assert.assertEquals;

import com.pelmevex.app20757.support.Backend;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.app.core.api.LoginApi;
import shared.base.core.callback.RequestCallback;
import standin.backend.BackendServer;

/** RequestCallback routes the answer by ret (0 / other / failure) and always ends with onAfter. */
@RunWith(RobolectricTestRunner.class)
public class RequestCallbackTest {

    private BackendServer server;
    /**
     * Filled only by the callback hooks; JUnit makes a new test instance per test, so each test
     * starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // Goes through BackendServer.current() rather than the field, and clearing the base URL
        // leaves no address from this test for the next one to reach.
        if (BackendServer.current() != null) BackendServer.current().stop();
        HttpClient.setBaseUrl(null);
    }

    private void login(String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", "xiaoming");
        // The password is sent Base64-encoded with encode set to 1; for example "abc12345" goes
        // out as its Base64 text, not in plain form.
        params.put("password", Base64.getEncoder().encodeToString(password.getBytes()));
        params.put("encode", 1);
        HttpClient.getInstance().create(LoginApi.class).login(params).enqueue(new RequestCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> response) {
                events.add("suc:" + response.getData().getUsername() + ":" + response.getData().getUser_id());
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
                events.add("other:" + ret + ":" + response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                events.add("fail:" + code);
            }

            @Override
            public void onAfter() {
                events.add("after");
            }
        });
        // Waits until onAfter has run, so the asserted list holds every hook that fired rather
        // than a partial sequence.
        Backend.idleUntil(() -> events.contains("after"));
    }

    @Test
    public void retZeroGoesToOnSuc() {
        login("abc12345");
        assertEquals(List.of("suc:xiaoming:1", "after"), events);
    }

    @Test
    public void otherRetGoesToOnOtherRetWithTheServersText() {
        login("wrong");
        assertEquals(List.of("other:1:用户名或密码错误", "after"), events);
    }

    @Test
    public void unreachableServerGoesToOnFail() {
        server.stop();
        login("abc12345");
        assertEquals(List.of("fail:" + RequestCallback.NETWORK_ERROR, "after"), events);
    }
}
