package com.pelmevex.app20757.fragment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.DatingHomeActivity;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.ConfigManager;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import retrofit2.Call;
import shared.app.core.api.LoginApi;
import shared.base.core.callback.RequestCallback;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class JiaoyouAdaptersTest {

    /**
     * A fresh server comes from Backend.start() for every test and is stopped in tearDown.
     */
    private BackendServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is applied before any card is inflated into this activity.
        activity.setTheme(R.style.AppTheme);
    }

    @After
    public void tearDown() {
        // The session is cleared first so a user signed in by one test never leaks into the next.
        UserSession.getInstance().setUserDataEntity(null);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    /**
     * Wraps raw JSON in a module item of the given type; the adapters read the data back from this
     * object.
     */
    private static ModuleItemEntity item(int type, JSONObject data) {
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(type);
        item.setData(data);
        return item;
    }

    /**
     * hot_tag is always 0 and is_online always 1, so only the fields passed in differ between
     * cards.
     */
    private static JSONObject card(int uid, String name, String age, String height, String job, int vip) {
        JSONObject card = new JSONObject();
        card.put("user_id", uid);
        card.put("username", name);
        card.put("age", age);
        card.put("height", height);
        card.put("job", job);
        card.put("is_vip", vip);
        card.put("hot_tag", 0);
        card.put("is_online", 1);
        return card;
    }

    private RecyclerView showCards(JiaoyouFragmentAdapter adapter) {
        ModuleDataEntity.DataEntity page = new ModuleDataEntity.DataEntity();
        List<ModuleItemEntity> feed = new ArrayList<>();
        // The first card has every field and is a VIP; the second has an empty age and job and no
        // VIP, so the tests can check how blanks are dropped.
        feed.add(item(0, card(2, "xiaohong", "25", "165", "设计师", 1)));
        feed.add(item(0, card(3, "阿杰", "", "180", "", 0)));
        page.setFeed(feed);
        RecyclerView list = new RecyclerView(activity);
        // Two spans, so the two cards sit side by side and the footer must span the whole row.
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.setAdapter(adapter);
        adapter.setData(page);
        activity.setContentView(list);
        // Measuring and laying out at an exact 1080x4000 makes the RecyclerView create and bind
        // its children without waiting for a real frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Lets ClickUtil count the next tap (it drops taps within 500 ms of the last). */
    private static void nextTap() {
        com.pelmevex.app20757.support.Screens.forgetLastTap();
    }

    @Test
    public void cardsShowTheUserLineAndBadgesThenTheFooter() {
        JiaoyouFragmentAdapter adapter = new JiaoyouFragmentAdapter(activity);
        RecyclerView list = showCards(adapter);
        // Two cards plus one footer give a count of 3.
        assertEquals(3, adapter.getItemCount());
        View first = list.getChildAt(0);
        assertEquals("xiaohong", ((TextView) first.findViewById(R.id.tv_name_item_jiaoyou)).getText().toString());
        // Age, height and job are joined with "·". On the second card the blank age and job are
        // dropped, leaving only "180".
        assertEquals("25·165·设计师", ((TextView) first.findViewById(R.id.tv_info_item_jiaoyou)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_vip_item_jiaoyou).getVisibility());
        assertEquals("180", ((TextView) list.getChildAt(1).findViewById(R.id.tv_info_item_jiaoyou)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_vip_item_jiaoyou).getVisibility());
        // Position 2 is the footer, and it takes both spans of the grid.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup().getSpanSize(2));

        // After the footer state changes, the main looper is drained and the list laid out again
        // so the footer view is rebound.
        adapter.setFooterState(1105);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.tv_footer_nomore).getVisibility());

        // Taps that come within 500 ms of the last are dropped, so the tap memory is cleared
        // before each click.
        nextTap();
        first.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), home.getComponent().getClassName());
        // The user id goes out as the string "2", not as an int.
        assertEquals("2", home.getStringExtra("user_id"));
    }

    @Test
    public void hiSignedOutOpensTheLogin() {
        RecyclerView list = showCards(new JiaoyouFragmentAdapter(activity));
        nextTap();
        list.getChildAt(0).findViewById(R.id.iv_hi_item_jiaoyou).performClick();
        // Signed out, the login screen is started from the application context, not from the
        // activity.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void hiSignedInListsTheGreetingsAndSendsThePickedOne() {
        // Signing in first turns the greeting button into a dialog that lists greetings from the
        // server.
        login();
        RecyclerView list = showCards(new JiaoyouFragmentAdapter(activity));
        nextTap();
        list.getChildAt(0).findViewById(R.id.iv_hi_item_jiaoyou).performClick();
        Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The server offers three greetings; clickOnItem(1) picks the second.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog).clickOnItem(1);
        Backend.idleUntil(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        // The pick is stored on the server under the target's user id, 2, which is the first
        // card's user.
        JSONObject greeting = server.store().find("greetings", "to_uid", 2);
        assertEquals("看了你的资料，想和你聊聊", greeting.getString("text"));
    }

    @Test
    public void theNoticeModuleIsAddedOnlyWhileShowMeetNoticeHolds() {
        JSONObject notice = new JSONObject();
        notice.put("title", "交友须知");
        notice.put("content", "请文明交友");
        List<ModuleItemEntity> items = new ArrayList<>();
        // Module type 2108 is the one the top adapter turns into a notice adapter.
        items.add(item(2108, notice));
        JiaoyouFragmentTopAdapter top = new JiaoyouFragmentTopAdapter(activity, new RecyclerView.RecycledViewPool(), new VirtualLayoutManager(activity));

        top.setItems(items);
        // With show_meet_notice left at its default, setItems adds exactly one notice adapter, and
        // removeNoticeAdapter takes it out again.
        assertEquals(1, top.findAdaptersByType(JiaoyouFragmentNoticeAdapter.class).size());
        top.removeNoticeAdapter();
        assertTrue(top.findAdaptersByType(JiaoyouFragmentNoticeAdapter.class).isEmpty());

        // Once show_meet_notice is false, the same items no longer add a notice adapter.
        ConfigManager.getInstance().putBoolean("show_meet_notice", false);
        top.setItems(items);
        assertTrue(top.findAdaptersByType(JiaoyouFragmentNoticeAdapter.class).isEmpty());
    }

    private void login() {
        Map<String, Object> params = new HashMap<>();
        params.put("username", "xiaoming");
        // The password is sent Base64-encoded, with encode set to 1 to say so.
        params.put("password", Base64.getEncoder().encodeToString("abc12345".getBytes()));
        params.put("encode", 1);
        final List<UserDataEntity> user = new ArrayList<>();
        HttpClient.getInstance().create(LoginApi.class).login(params).enqueue(new RequestCallback<BaseEntity<UserDataEntity>>() {
            public void onSuc(BaseEntity<UserDataEntity> response) {
                // Only a successful answer fills the list. The wait below ends once the list holds
                // the signed-in user, who is then put in the session.
                user.add(response.getData());
            }

            public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
            }

            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
            }

            public void onAfter() {
            }
        });
        Backend.idleUntil(() -> !user.isEmpty());
        UserSession.getInstance().setUserDataEntity(user.get(0));
    }
}
