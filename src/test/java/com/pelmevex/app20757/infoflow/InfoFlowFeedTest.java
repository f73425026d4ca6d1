/*
 * Feeds hand-built pages of modules into VLayoutDisplayActivity's InfoFlowDelegateAdapter with no
 * server and checks which sub-adapter each module type gets, what text shows, where taps lead, how
 * the footer shows the load state and how banners close. page, module and items build JSON that
 * fastjson parses into ModuleDataEntity.DataEntity, so each test sets the feed exactly. layout
 * runs pending main-thread work and then measures the list at 1080 by 20000 px. That height is
 * meant to lay out every module in a test so findViewById can reach its rows.
 */
package com.pelmevex.app20757.infoflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.VLayoutDisplayActivity;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The module feed: VLayoutDisplayActivity's adapter fed with pages of modules. */
@RunWith(RobolectricTestRunner.class)
public class InfoFlowFeedTest {

    /**
     * Rebuilt by open before each test, so no adapter state passes from one test to the next.
     */
    private VLayoutDisplayActivity activity;
    private RecyclerView recyclerView;
    private InfoFlowDelegateAdapter adapter;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(VLayoutDisplayActivity.class).setup().get();
        recyclerView = activity.findViewById(R.id.recyclerView);
        // The cast fails if the screen's list uses another adapter class.
        adapter = (InfoFlowDelegateAdapter) recyclerView.getAdapter();
    }

    private static ModuleDataEntity.DataEntity page(String modules) {
        // Wraps the modules in a page with cursor 1; for example page(module(111, "{}")) parses
        // {"cursor":1,"feed":[{"type":111,"line":1,"data":{}}]}.
        return JSON.parseObject("{\"cursor\":1,\"feed\":[" + modules + "]}", ModuleDataEntity.DataEntity.class);
    }

    private static String module(int type, String data) {
        // The type decides which sub-adapter the module gets; line is always 1.
        return "{\"type\":" + type + ",\"line\":1,\"data\":" + data + "}";
    }

    private static String items(String... titles) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < titles.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"id\":").append(i + 1).append(",\"title\":\"").append(titles[i])
                    .append("\",\"direct\":\"app://item/").append(i + 1).append("\",\"advert_show\":1}");
        }
        return b.append("]").toString();
    }

    private void layout() {
        // Runs posted main-thread work before measuring, so layout sees the adapter's latest
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
    }

    /**
     * Same visible-only walk as the home page test; a hidden view drops its whole subtree.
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

    private List<String> shownTexts() {
        List<String> out = new ArrayList<>();
        texts(recyclerView, out);
        return out;
    }

    private List<Class<?>> moduleClasses() {
        List<Class<?>> classes = new ArrayList<>();
        for (QfModuleAdapter module : adapter.getAdapters()) {
            classes.add(module.getClass());
        }
        return classes;
    }

    @Test
    public void opensWithAnEmptyFeed() {
        layout();
        assertEquals(0, adapter.getAdapters().size());
        // With no modules the adapter still holds one item, the footer, in state 1107.
        assertEquals(1, adapter.getItemCount());
        assertEquals(1107, adapter.getFooterState());
    }

    @Test
    public void eachModuleTypeGetsItsAdapterAndShows() {
        // Eight modules go in and seven adapters come out. Types 205 with two items, 501 and 999
        // get no adapter, and type 115 expands into a top adapter, one for its inner 111 module
        // and a foot adapter.
        adapter.addData(page(module(111, "{\"title\":\"A plain article\",\"desc\":\"its text\",\"direct\":\"app://post/1\"}")
                + "," + module(215, "{\"title\":\"Goods\",\"show_title\":1,\"items\":" + items("Teapot", "Kettle") + "}")
                + "," + module(204, "{\"title\":\"Cards\",\"show_title\":1,\"items\":" + items("Card one") + "}")
                + "," + module(219, "{\"title\":\"Hot videos\",\"show_title\":1,\"items\":[{\"sid\":7,\"content\":\"A video\",\"like_num\":3}]}")
                + "," + module(205, "{\"items\":" + items("too", "few") + "}")
                + "," + module(501, "{\"android_ad_id\":\"9\"}")
                + "," + module(999, "{}")
                + "," + module(115, "{\"title\":\"Special\",\"items\":[" + module(111, "{\"title\":\"Inside\"}") + "]}")));
        layout();

        assertEquals(List.of(InfoFlowNoImageAdapter.class, InfoFlowGoodsAdapter.class, InfoFlowCardAdapter.class,
                InfoFlowHotVideoAdapter.class, InfoFlowSpecialTopAdapter.class, InfoFlowNoImageAdapter.class,
                InfoFlowSpecialFootAdapter.class), moduleClasses());
        List<String> shown = shownTexts();
        // Only texts inside the RecyclerView are collected, so each one must come from a bound
        // module row.
        for (String text : new String[]{"A plain article", "its text", "Goods", "Teapot", "Card one",
                "Hot videos", "Special", "Inside"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    @Test
    public void tappingAnItemOpensItsLink() {
        adapter.addData(page(module(204, "{\"title\":\"Cards\",\"show_title\":1,\"items\":" + items("Card one") + "}")));
        layout();
        // The title's grandparent is taken as the clickable row, so the test depends on that
        // nesting.
        View row = recyclerView.findViewById(R.id.tv_row_title);
        ((View) row.getParent().getParent()).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The tapped item's direct link becomes the started Intent's data.
        assertEquals("app://item/1", opened.getDataString());
    }

    @Test
    public void aLinkThatNeedsLoginOpensTheLoginScreenForAGuest() {
        adapter.addData(page(module(111, "{\"title\":\"Members only\",\"direct\":\"app://post/9\",\"need_login\":1}")));
        layout();
        ((View) recyclerView.findViewById(R.id.tv_row_title).getParent().getParent()).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void footerShowsTheLoadState() {
        adapter.addData(page(module(111, "{\"title\":\"One\"}")));
        // After updateLoadState(null) the footer shows the no-more text and hides the load-more
        // text.
        adapter.updateLoadState(null);
        layout();
        assertEquals(View.VISIBLE, recyclerView.findViewById(R.id.tv_footer_nomore).getVisibility());
        assertEquals(View.GONE, recyclerView.findViewById(R.id.tv_footer_loadmore).getVisibility());

        // In footer state 1106 the retry text tv_footer_again shows.
        adapter.setFooterState(1106);
        layout();
        final List<Integer> clicked = new ArrayList<>();
        // The listener is set after the footer was laid out, then the list is laid out again; the
        // click must report the current state, 1106.
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                clicked.add(state);
            }
        });
        layout();
        View again = recyclerView.findViewById(R.id.tv_footer_again);
        assertEquals(View.VISIBLE, again.getVisibility());
        again.performClick();
        assertEquals(List.of(1106), clicked);
    }

    @Test
    public void closingBannersRemovesThemThenTheModule() {
        adapter.addData(page(module(101, "{\"type\":1,\"items\":" + items("First ad", "Second ad") + "}")
                + "," + module(111, "{\"title\":\"After\"}")));
        layout();
        InfoFlowViewpagerAdMainAdapter banner = (InfoFlowViewpagerAdMainAdapter) adapter.getAdapters().get(0);
        // findViewById returns the first close button in the tree; one close removes one banner
        // item, leaving 1 of 2.
        recyclerView.findViewById(R.id.iv_close).performClick();
        assertEquals(1, banner.getItems().size());
        layout();
        // Closing the last item removes the whole banner module, leaving only the article's
        // adapter.
        recyclerView.findViewById(R.id.iv_close).performClick();
        layout();
        assertEquals(List.of(InfoFlowNoImageAdapter.class), moduleClasses());
        assertTrue(shownTexts().contains("After"));
    }

    @Test
    public void adTagHiddenWhenAdvertShowIsNotPositive() {
        // With advert_show 0 the ad tag exists but is gone, and this type 2 banner shows no close
        // button either.
        adapter.addData(page(module(101, "{\"type\":2,\"items\":[{\"id\":1,\"title\":\"Ad\",\"advert_show\":0}]}")));
        layout();
        assertNotNull(recyclerView.findViewById(R.id.iv_tag));
        assertEquals(View.GONE, recyclerView.findViewById(R.id.iv_tag).getVisibility());
        assertEquals(View.GONE, recyclerView.findViewById(R.id.iv_close).getVisibility());
    }
}
