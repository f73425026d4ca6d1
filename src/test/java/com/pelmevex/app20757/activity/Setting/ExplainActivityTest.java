/*
 * Drives ExplainActivity under Robolectric against a local backend, which is started before each
 * test and stopped after it. The tests check which page each row opens and when the credentials
 * row is shown. Each row tap is read back from the activity's next started intent. That intent
 * must target SystemWebviewActivity and carry the page in its "url" extra. For the credentials
 * case, the test first seeds the backend's base_setting table, then asks AppConfig for the base
 * setting and waits until DataStore holds the list, so the activity can read it when it is
 * created.
 */
package com.pelmevex.app20757.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.webviewlibrary.SystemWebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.base.common.data.store.DataStore;
import lib.base.core.util.config.AppConfig;
import lib.common.http.HttpClient;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ExplainActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the base URL so no later test keeps the address of this stopped server.
        HttpClient.setBaseUrl(null);
    }

    /**
     * Taps a row, asserts the started intent targets SystemWebviewActivity, and returns its "url"
     * extra. getNextStartedActivity removes the intent it returns, so each call sees only the
     * intent from its own tap.
     */
    private String urlOpenedBy(ExplainActivity activity, int row) {
        activity.findViewById(row).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void rowsOpenTheirPagesAndCredentialsRowIsHiddenWithoutCredentials() throws Exception {
        ExplainActivity activity = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.explain_credentials).getVisibility());
        assertEquals(server.baseUrl() + "page/service", urlOpenedBy(activity, R.id.explain_xieyi));
        assertEquals(server.baseUrl() + "page/privacy", urlOpenedBy(activity, R.id.explain_yinsi));
        // The SDK page is also fetched from the server, to check it serves the expected text and
        // not just that the URL is right.
        String sdkPage = urlOpenedBy(activity, R.id.explain_sdk);
        assertEquals(server.baseUrl() + "wap/download/third-party-sdk-instruction", sdkPage);
        assertTrue(Backend.get(sdkPage).body().string().contains("环信即时通讯 SDK：收发聊天消息"));
        // This row opens a bundled asset rather than a server page; opening the asset confirms the
        // file is packaged.
        assertEquals("file:///android_asset/apppermissiondes.html", urlOpenedBy(activity, R.id.explain_permission));
        assertNotNull(activity.getAssets().open("apppermissiondes.html"));
    }

    @Test
    public void credentialsFromTheBaseSettingShowTheRowThatOpensThem() {
        JSONArray urls = new JSONArray();
        urls.add("http://127.0.0.1/licence-1.png");
        urls.add("http://127.0.0.1/licence-2.png");
        // The store is changed before requestBaseSetting runs, so its answer carries these two
        // URLs.
        server.store().table("base_setting").getJSONObject(0).put("credentials", urls);
        AppConfig.getInstance().requestBaseSetting(null);
        // The request is asynchronous; waiting here means the activity built next already sees the
        // list.
        Backend.idleUntil(() -> DataStore.getInstance().getCredentialsList() != null);

        ExplainActivity activity = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.explain_credentials).getVisibility());
        activity.findViewById(R.id.explain_credentials).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CredentialsImageActivity.class.getName(), next.getComponent().getClassName());
        CredentialsImageActivity images = Robolectric.buildActivity(CredentialsImageActivity.class, next).setup().get();
        // Two URLs in the base setting give two child views in the image list.
        assertEquals(2, ((LinearLayout) images.findViewById(R.id.ll_credentials)).getChildCount());
    }
}
