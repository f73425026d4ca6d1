/*
 * Tests the local circle screen. The first test checks the default title, the visible back button,
 * the feed loaded from a local backend, and that back finishes the screen. The second test sets a
 * configured module of type "quanzi" whose title replaces the default even though no colour is
 * set. That config comes from a ConfigProvider instance, so the modules are reset in finally to
 * keep them from leaking into other tests.
 */
package com.pelmevex.app20757.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Module;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import lib.common.http.HttpClient;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PaiActivityTest {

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
    public void localCircleShowsItsFeedUnderItsBar() {
        PaiActivity activity = Robolectric.buildActivity(PaiActivity.class).setup().get();
        assertEquals("本地圈", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imv_back).getVisibility());
        RecyclerView feed = activity.findViewById(R.id.rv_content);
        // The adapter may be unset at first, so it is null-checked before its count is read.
        Backend.idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);
        // Giving the recycler a fixed 480 by 800 size lets it bind rows, so their text can be
        // searched.
        feed.measure(0, 0);
        feed.layout(0, 0, 480, 800);
        assertTrue(Screens.shows(feed, "巷口新开了一家书店"));
        assertTrue(Screens.shows(feed, "小区门口的桂花开了"));

        activity.findViewById(R.id.imv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aConfiguredTitleWithoutItsColourIsShown() {
        // The module has only a type and a centre title, with no colour set.
        Module circle = new Module();
        circle.type = "quanzi";
        circle.center = new Center().setTitle("同城圈");
        Config config = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig();
        // The module list is replaced as a whole before the activity is built, so the screen reads
        // it at startup.
        config.setModules(List.of(circle));
        try {
            PaiActivity activity = Robolectric.buildActivity(PaiActivity.class).setup().get();
            assertEquals("同城圈", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        } finally {
            // Setting null restores the unconfigured state the first test expects.
            config.setModules(null);
        }
    }
}
