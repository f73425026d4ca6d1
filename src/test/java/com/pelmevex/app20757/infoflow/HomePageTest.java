/*
 * Starts the app from StartActivity and follows it into MainTabActivity, then checks the home
 * columns against a BackendServer. The tests cover the first column's module feed with its paging
 * and refresh, the forums column's top entrance and the board it opens, and the topic column's
 * posts, cache refresh and topic page. Text checks flatten the visible view tree into a list of
 * strings. Module checks compare the classes of the delegate adapter's sub-adapters in order.
 * Paging is driven by laying the list out in a 150 px box and scrolling one box height; refresh
 * calls SwipeRefreshLayout's private listener through reflection.
 */
package com.pelmevex.app20757.infoflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.ForumPlateActivity;
import com.pelmevex.app20757.activity.Pai.PaiTagActivity;
import com.pelmevex.app20757.activity.StartActivity;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.fragment.home.HomeForumFragment;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import lib.common.http.HttpClient;
import standin.backend.BackendServer;

/** The home page, from the program's start: StartActivity → MainTabActivity → HomeFragment's columns. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        // The base URL is static, so resetting it keeps a later test from using this server's
        // address.
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    /**
     * Depth-first walk that collects the text of each visible TextView. A view that is not VISIBLE
     * is skipped with all its children, so text under a GONE or INVISIBLE parent never counts.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    /**
     * The sub-adapter classes in adapter order; the tests compare with List equals, so both order
     * and count matter.
     */
    private static List<Class<?>> moduleClasses(BaseQfDelegateAdapter adapter) {
        List<Class<?>> classes = new ArrayList<>();
        for (QfModuleAdapter module : adapter.getAdapters()) {
            classes.add(module.getClass());
        }
        return classes;
    }

    /**
     * Lays the list out at exactly 1080 by 150 px before scrolling by 150, since scrollBy on a
     * list that was never laid out has no rows to move.
     */
    private static void scrollDown(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 150);
        rv.scrollBy(0, 150);
    }

    @Test
    public void homeColumnsShowTheirFeedsPagedToTheEnd() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity starts the main screen itself, and that recorded Intent is reused so
        // MainTabActivity gets the same extras.
        Intent next = shadowOf(start).getNextStartedActivity();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();

        Backend.idleUntil(() -> main.findViewById(R.id.recyclerView) != null);
        RecyclerView rv = main.findViewById(R.id.recyclerView);
        BaseQfDelegateAdapter adapter = (BaseQfDelegateAdapter) rv.getAdapter();
        // The first page yields three modules.
        Backend.idleUntil(() -> adapter.getAdapters().size() == 3);
        assertEquals(List.of(InfoFlowViewpagerAdMainAdapter.class, InfoFlowRollNoticeAdapter.class, InfoFlowNoImageAdapter.class),
                moduleClasses(adapter));
        // Runs pending main-thread work so the banner and notice rows have bound their text before
        // the walk.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> shown = shownTexts(main.getWindow().getDecorView());
        for (String text : new String[]{"推荐", "同城", "公告", "社区公约更新", "今日话题：城市骑行"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        // Scrolling down loads the next page (2 modules), and then the empty page that ends it.
        scrollDown(rv);
        // The second page adds two modules, taking the count from 3 to 5 with the footer at 1104.
        Backend.idleUntil(() -> adapter.getAdapters().size() == 5 && adapter.getFooterState() == 1104);
        scrollDown(rv);
        // The following page is empty, so the module count stays at 5 and only the footer moves,
        // to 1105.
        Backend.idleUntil(() -> adapter.getFooterState() == 1105);
        assertEquals(5, adapter.getAdapters().size());

        // Pull to refresh brings back the first page alone.
        SwipeRefreshLayout swipe = main.findViewById(R.id.swiperefreshlayout);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // directly skips the pull gesture but ties the test to that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Refresh replaces the paged modules with the first page's three, and the footer returns
        // to 1104.
        Backend.idleUntil(() -> adapter.getAdapters().size() == 3 && adapter.getFooterState() == 1104);
    }

    /** The main screen with the home column at that position shown. */
    private static MainTabActivity showColumn(int position) {
        // Built without StartActivity's Intent, unlike the first test.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // ViewPager.setCurrentItem does nothing without an adapter, so the wait covers both the
        // pager and its adapter.
        Backend.idleUntil(() -> main.findViewById(R.id.viewPager) != null
                && ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).getAdapter() != null);
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        return main;
    }

    @Test
    public void aForumsColumnShowsTheForumsEntrance_thatOpensItsBoard() {
        MainTabActivity main = showColumn(1);
        androidx.fragment.app.Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        // FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + position, so
        // this finds column 1's fragment once it has been created.
        Backend.idleUntil(() -> home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1") != null);
        HomeForumFragment column = (HomeForumFragment) home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        // The top entrance stays hidden until the forum data has been bound.
        Backend.idleUntil(() -> column.rl_top_forum.getVisibility() == View.VISIBLE);
        assertEquals("本地生活", column.tv_forum_name.getText().toString());
        assertEquals("身边的吃喝玩乐", column.tv_describe.getText().toString());

        column.rl_top_forum.performClick();
        // Screens.follow builds the activity that the tap started.
        android.app.Activity board = Screens.follow(main);
        assertEquals(ForumPlateActivity.class, board.getClass());
        Backend.idleUntil(() -> Screens.shows(board.getWindow().getDecorView(), "发帖前请阅读版规"));
    }

    @Test
    public void aTopicColumnStartedFromItsCacheShowsTheFreshFirstPageAlone() {
        MainTabActivity first = showColumn(2);
        Backend.idleUntil(() -> shownTexts(first.getWindow().getDecorView()).contains("环湖一圈"));
        // Renames module 41 in the server's store, so the second launch's network page differs
        // from what the first launch showed.
        for (Object row : server.store().table("modules")) {
            JSONObject data = ((JSONObject) row).getJSONObject("data");
            if (data.getIntValue("id") == 41) {
                data.put("title", "环湖两圈");
            }
        }

        MainTabActivity main = showColumn(2);
        // The new title shows that the fresh page replaced the earlier one, and the count of 3
        // shows its rows were not added to the rows shown before.
        Backend.idleUntil(() -> shownTexts(main.getWindow().getDecorView()).contains("环湖两圈"));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recyclerview_topic)).getAdapter().getItemCount());
    }

    @Test
    public void topicColumnShowsItsPostsAndOpensTheTopic() {
        MainTabActivity main = showColumn(2);
        // Polls until the topic list exists and holds its three items.
        Backend.idleUntil(() -> main.findViewById(R.id.recyclerview_topic) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerview_topic)).getAdapter().getItemCount() == 3);
        Backend.idleUntil(() -> shownTexts(main.getWindow().getDecorView()).contains("环湖一圈"));
        assertTrue(shownTexts(main.getWindow().getDecorView()).contains("#城市骑行"));

        // Tapping the topic header opens PaiTagActivity for that tag.
        main.findViewById(R.id.ll_topic_top).performClick();
        android.app.Activity topic = Screens.follow(main);
        assertEquals(PaiTagActivity.class, topic.getClass());
        Backend.idleUntil(() -> Screens.shows(topic.getWindow().getDecorView(), "环湖一圈"));
        assertTrue(Screens.shows(topic.getWindow().getDecorView(), "早高峰骑车上班"));
        assertEquals("#城市骑行", ((TextView) topic.findViewById(R.id.title_tag_detail)).getText().toString());
    }
}
