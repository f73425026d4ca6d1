/*
 * Opens TagDetailActivity with a tag id and type extras and follows the list as the server pages
 * through that tag's modules. The page size is 3. The adapter's module count and its footer state,
 * which reads 1104 after each loaded page, 1105 at the end and 1106 after a failure, are the
 * conditions each test waits on. scrollDown gives the list a real short size and scrolls it, which
 * makes it ask for the next page. Tests edit the server's modules table or stop the server between
 * pages to get an empty, a bare or a failed page. containsVisibleText searches the window for text
 * that is actually visible.
 */
package com.pelmevex.app20757.infoflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.TagDetailActivity;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lib.common.http.HttpClient;
import standin.backend.BackendServer;

/** TagDetailActivity, opened by its intent, pages through a tag's modules from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TagDetailTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    /**
     * Both extras are Strings, the type "0" included, and setup() runs the lifecycle through
     * resume, which makes the first page request.
     */
    private TagDetailActivity open(String tagId) {
        Intent intent = new Intent().putExtra("tag_id", tagId).putExtra("type", "0");
        ActivityController<TagDetailActivity> controller = Robolectric.buildActivity(TagDetailActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void pagesThroughTheTagUntilTheLastPage() {
        TagDetailActivity activity = open("1");
        RecyclerView rv = activity.findViewById(R.id.rv_tag_detail);
        // getAdapters() holds one sub-adapter per shown module, so its size counts the modules
        // listed.
        final BaseQfDelegateAdapter adapter = (BaseQfDelegateAdapter) rv.getAdapter();
        // Pages of 3 modules: scrolling down asks for the next page (1 module), then for the one
        // after, which comes back empty and ends the list.
        Backend.idleUntil(() -> adapter.getAdapters().size() == 3 && adapter.getFooterState() == 1104);
        scrollDown(rv);
        Backend.idleUntil(() -> adapter.getAdapters().size() == 4 && adapter.getFooterState() == 1104);
        scrollDown(rv);
        // The third page is empty, so the footer moves to 1105 and no module is added.
        Backend.idleUntil(() -> adapter.getFooterState() == 1105);
        assertEquals("美食", ((TextView) activity.findViewById(R.id.title_tag_detail)).getText().toString());
        assertEquals(4, adapter.getAdapters().size());
    }

    @Test
    public void aFailedLaterPageKeepsTheListAndItsRetryLoadsThatPage() throws Exception {
        TagDetailActivity activity = open("1");
        RecyclerView rv = activity.findViewById(R.id.rv_tag_detail);
        final BaseQfDelegateAdapter adapter = (BaseQfDelegateAdapter) rv.getAdapter();
        Backend.idleUntil(() -> adapter.getAdapters().size() == 3 && adapter.getFooterState() == 1104);
        // With the server down, the next page request fails while the three loaded modules stay.
        server.stop();
        scrollDown(rv);
        Backend.idleUntil(() -> adapter.getFooterState() == 1106);
        // Checks that this exact text, with -1, is not found visible anywhere in the window.
        assertFalse(containsVisibleText(activity.getWindow().getDecorView(), "加载失败(-1)，点击重试"));

        // Restarted on the same store setup and stored back in the field, so teardown stops this
        // new server.
        server = Backend.start();
        // The retry button sits in the footer row, which is why it is found through the list.
        rv.findViewById(R.id.tv_footer_again).performClick();
        // The retry asks again for the page that failed, so the count goes from 3 to 4 and does
        // not skip ahead.
        Backend.idleUntil(() -> adapter.getAdapters().size() == 4 && adapter.getFooterState() == 1104);
    }

    @Test
    public void aModuleWithoutDataIsLeftOut() {
        // The row has a feed and a type but no data key.
        JSONObject bare = new JSONObject();
        bare.put("feed", "tag:1");
        bare.put("type", 111);
        // Inserted at index 0 so it falls in tag 1's first page.
        server.store().table("modules").add(0, bare);
        TagDetailActivity activity = open("1");
        final BaseQfDelegateAdapter adapter = (BaseQfDelegateAdapter) ((RecyclerView) activity.findViewById(R.id.rv_tag_detail)).getAdapter();
        Backend.idleUntil(() -> adapter.getFooterState() == 1104);
        // The first page of 3 rows holds the bare row and 2 others, and leaving the bare one out
        // gives 2.
        assertEquals(2, adapter.getAdapters().size());
    }

    /** Scrolls the list, laid out short (a phone screen shows a few rows), down by a screen. */
    private static void scrollDown(RecyclerView rv) {
        // Robolectric gives the list no real size, so a fixed 1080 by 150 frame fits only a few
        // rows and a 150 px scroll reaches the last loaded one.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 150);
        rv.scrollBy(0, 150);
    }

    @Test
    public void emptyTagShowsTheEmptyState() {
        // Tag 2 has no modules, so the first page is empty.
        TagDetailActivity activity = open("2");
        RecyclerView rv = activity.findViewById(R.id.rv_tag_detail);
        final BaseQfDelegateAdapter adapter = (BaseQfDelegateAdapter) rv.getAdapter();
        Backend.idleUntil(() -> adapter.getFooterState() == 1105);
        assertEquals(0, adapter.getAdapters().size());
        // The root view is searched because the empty-state view can sit outside the list.
        View loading = activity.findViewById(R.id.rv_tag_detail).getRootView();
        assertTrue(containsVisibleText(loading, "暂无内容"));
    }

    /**
     * A depth-first search that stops at any view not VISIBLE, so text under a hidden parent never
     * counts, and contentEquals needs the whole text to match.
     */
    private static boolean containsVisibleText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsVisibleText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
