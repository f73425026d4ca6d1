/*
 * Starts BaseFunctionPostActivity for post "101" against a local backend, waits for its WebView to
 * load, and checks that it loads the poster page for that tid from the server's base URL. The page
 * is then fetched directly to confirm it holds the post's text. An unknown tid answers 404, so the
 * loaded page is real content and not an error.
 */
package com.pelmevex.app20757.activity.basefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.common.http.HttpClient;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BaseFunctionPostActivityTest {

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
    public void showsThePostsSharePoster() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFunctionPostActivity.class);
        intent.putExtra("tid", "101");
        BaseFunctionPostActivity activity = Robolectric.buildActivity(BaseFunctionPostActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The load happens after setup returns, so the test waits until the shadow records a URL.
        Backend.idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "wap/post/poster?tid=101", shadowOf(webView).getLastLoadedUrl());
        assertTrue(Backend.get(shadowOf(webView).getLastLoadedUrl()).body().string().contains("周末去西湖骑车吗"));
        assertEquals(404, Backend.get(server.baseUrl() + "wap/post/poster?tid=999").code());
    }
}
