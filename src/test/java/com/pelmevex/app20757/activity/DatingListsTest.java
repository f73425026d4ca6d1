/*
 * Checks three dating ranking screens against the BackendServer that Backend.start() launches per
 * test; tearDown stops it and resets HttpClient's base URL. Each screen is a ViewPager of
 * fragments holding a RecyclerView. rows() binds every position of one page into a fresh holder
 * and flattens it to "rank name value" strings, so whole pages compare as lists. Loading is
 * asynchronous, so tests poll with Backend.idleUntil until the expected row counts arrive. login()
 * signs in through the LoginApi call and stores the user before a screen that depends on the
 * signed-in account opens.
 */
package com.pelmevex.app20757.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.adapter.DatingCharmPagerAdapter;
import com.pelmevex.app20757.support.Backend;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.common.http.HttpClient;
import shared.app.core.api.LoginApi;
import shared.app.core.util.AccountManager;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DatingListsTest {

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

    /**
     * Signs in synchronously with execute(): the password goes Base64-encoded without line breaks,
     * encode is 1, and the returned user data is saved as the logged-in account.
     */
    private static void login(String name, String password) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        BaseEntity<UserDataEntity> answer = HttpClient.getInstance().create(LoginApi.class).login(params).execute().body();
        AccountManager.saveLoginUser(answer.getData());
    }

    /**
     * Starts the given activity type; a null uid leaves the extra out entirely, as the gift test
     * does.
     */
    private static <T extends FragmentActivity> T open(Class<T> type, String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (uid != null) intent.putExtra("uid", uid);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The rows that the page shows, each as "first second third" of its texts. */
    private static List<String> rows(FragmentActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Reaches the page's fragment through the pager adapter; requireView() throws if that
        // fragment has not created its view yet.
        RecyclerView list = ((DatingCharmPagerAdapter) pager.getAdapter()).getItem(page).requireView().findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are bound by hand into new holders of view type 0 rather than read from
            // children, so positions beyond the 720x1280 viewport count too.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            rows.add(text(holder, R.id.tv_row_rank) + " " + text(holder, R.id.tv_row_name) + " " + text(holder, R.id.tv_row_value));
        }
        return rows;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void charmListRanksTheGiversOfTheWeekAndOfAllTime() {
        DatingCharmListActivity activity = open(DatingCharmListActivity.class, "2");
        // rows() is called inside the poll, so each retry re-reads whatever the adapters hold at
        // that moment; both pages must reach two rows.
        Backend.idleUntil(() -> rows(activity, 0).size() == 2 && rows(activity, 1).size() == 2);
        // The two pages rank the same givers differently: xiaoming 30 leads page 0, while xiaofang
        // 110 leads page 1.
        assertEquals(List.of("1 xiaoming 30", "2 xiaofang 10"), rows(activity, 0));
        assertEquals(List.of("1 xiaofang 110", "2 xiaoming 30"), rows(activity, 1));
    }

    @Test
    public void giftListShowsWhatTheUserReceivedAndSent() throws Exception {
        login("xiaohong", "hong2024");
        DatingGiftActivity activity = open(DatingGiftActivity.class, null);
        // Page 0 is expected to list three rows and page 1 one, each as "gift user xcount".
        Backend.idleUntil(() -> rows(activity, 0).size() == 3 && rows(activity, 1).size() == 1);
        assertEquals(List.of("玫瑰 xiaoming x3", "玫瑰 xiaofang x1", "跑车 xiaofang x1"), rows(activity, 0));
        assertEquals(List.of("棒棒糖 xiaoming x2"), rows(activity, 1));
    }

    @Test
    public void popularityShowsMyRankAndConfirmClosesWhenLoggedIn() throws Exception {
        login("xiaoming", "abc12345");
        DatingGiftPopularityActivity activity = open(DatingGiftPopularityActivity.class, "2");
        TextView rank = activity.findViewById(R.id.tv_rank);
        // tv_rank shows the signed-in user's own place; the poll waits until it reads 2, matching
        // xiaoming's row in the list.
        Backend.idleUntil(() -> "2".contentEquals(rank.getText()));
        assertEquals("xiaoming", ((TextView) activity.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(List.of("1 xiaohong 40", "2 xiaoming 10"), rows(activity, 0));
        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void popularityConfirmAsksForLoginWhenLoggedOut() {
        DatingGiftPopularityActivity activity = open(DatingGiftPopularityActivity.class, "2");
        Backend.idleUntil(() -> rows(activity, 0).size() == 2);
        // Logged out, the rank reads 0 and confirm opens LoginActivity instead of closing the
        // screen.
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_rank)).getText().toString());
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
