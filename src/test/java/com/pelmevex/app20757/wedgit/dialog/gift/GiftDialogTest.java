/*
 * Tests the gift dialog against a local BackendServer: tab paging and the first pick, the empty
 * message for a gift type with no gifts, price labels, selection highlighting, giving a gift,
 * giving after the screen is recreated, and giving while signed out. GiftSelectionManager is a
 * process-wide singleton that holds the selected gift and that the adapters follow. It is cleared
 * before and after each test, and the session, server and base URL are reset after each test. Gift
 * answers arrive on other threads, so every wait goes through Backend.idleUntil, which fails after
 * 30 seconds.
 */
package com.pelmevex.app20757.wedgit.dialog.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.gift.GiftDialogEntity;
import com.pelmevex.app20757.support.Backend;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.lib.app.widget.dialog.gift.GiftSelectionManager;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import retrofit2.Call;
import shared.app.core.api.LoginApi;
import shared.base.core.callback.RequestCallback;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest {

    private BackendServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        GiftSelectionManager.getInstance().clear(); // other screens' gift dialogs leave their pick
        server = Backend.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @After
    public void tearDown() {
        GiftSelectionManager.getInstance().clear();
        UserSession.getInstance().setUserDataEntity(null);
        server.stop();
        // Clearing the base URL keeps later tests from calling a server that has stopped.
        HttpClient.setBaseUrl(null);
    }

    /**
     * The source names user 2 as the receiver. The wait ends only when the dialog's views are
     * bound and the server's gifts have produced a first selection.
     */
    private GiftDialog openDialog() {
        GiftSourceEntity source = new GiftSourceEntity();
        source.setType(4);
        source.setToUid(2);
        source.setTargetId(2);
        GiftDialog dialog = new GiftDialog();
        dialog.show(activity.getSupportFragmentManager(), source);
        Backend.idleUntil(() -> dialog.vp_title != null && GiftSelectionManager.getInstance().getSelected() != null);
        return dialog;
    }

    /**
     * Type 0 is free, type 1 is priced in gold and type 2 is priced in cash, as the price labels
     * below show. hot is the popularity value shown on selection.
     */
    private static GiftDialogEntity gift(int gid, int type, int gold, String cash, int hot) {
        GiftDialogEntity gift = new GiftDialogEntity();
        gift.setGid(gid);
        gift.setName("g" + gid);
        gift.setType(type);
        gift.setGold(gold);
        gift.setCash(cash);
        gift.setHot(hot);
        return gift;
    }

    @Test
    public void eachTabPagesItsTypesGiftsAndPicksTheFirst() {
        GiftDialog dialog = openDialog();
        // The seeded server data yields three tabs, and opening the dialog selects gift 1 on the
        // first tab. The free tab's page indicator is invisible.
        assertEquals(3, dialog.tb_top.getTabCount());
        assertEquals(1, GiftSelectionManager.getInstance().getSelected().getGid());
        View freeTab = dialog.vp_title.getChildAt(0);
        assertEquals(View.INVISIBLE, freeTab.findViewById(R.id.circleIndicator).getVisibility());

        // Switching to the second tab selects that tab's first gift, gid 2. The tab pages its
        // gifts over two pages, so its indicator shows.
        dialog.vp_title.setCurrentItem(1);
        Backend.idleUntil(() -> GiftSelectionManager.getInstance().getSelected() != null
                && GiftSelectionManager.getInstance().getSelected().getGid() == 2);
        // The child fragment at index 1 is taken to be the second tab's page fragment.
        CommonGiftDialogFragment goldTab = (CommonGiftDialogFragment) dialog.getChildFragmentManager().getFragments().get(1);
        assertEquals(2, goldTab.vp_common.getAdapter().getCount());
        assertEquals(View.VISIBLE, goldTab.circleIndicator.getVisibility());
    }

    @Test
    public void aTypeWithoutGiftsShowsTheEmptyMessage() {
        // Type 9 has no gifts on the server. The fragment is added directly, and the wait covers
        // both its layout being bound and the empty message showing.
        CommonGiftDialogFragment fragment = new CommonGiftDialogFragment();
        fragment.giftType = 9;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Backend.idleUntil(() -> fragment.getView().findViewById(R.id.ll_vip) != null && hasText(fragment.getView(), "没有可选择的礼物哦"));
    }

    /**
     * Matches only a visible TextView with exactly this text. A child is searched only if it is
     * visible, so hidden subtrees never match.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE && hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void pricesShowFreeGoldOrYuanAndTheSelectedGiftPulsesWithItsPopularity() {
        // One gift of each price type, with popularity 0, 5 and -2.
        List<GiftDialogEntity> gifts = Arrays.asList(gift(1, 0, 0, "0", 0), gift(2, 1, 10, "0", 5), gift(3, 2, 0, "6.66", -2));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new GiftItemAdapter(activity, gifts));
        activity.setContentView(list);
        // Sets a fixed size so that all three rows are bound before their prices are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String[] prices = new String[3];
        for (int i = 0; i < 3; i++) {
            prices[i] = ((TextView) list.getChildAt(i).findViewById(R.id.tv_gift_price)).getText().toString();
        }
        assertEquals("[免费, 10金币, 6.66元]", Arrays.toString(prices));

        // A click selects row 1: its highlight shows, its popularity reads 人气+5 from hot 5, and
        // the manager holds that same entity.
        list.getChildAt(1).performClick();
        TextView popularity = list.getChildAt(1).findViewById(R.id.tv_popularity);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.bg_selected).getVisibility());
        assertEquals("人气+5", popularity.getText().toString());
        assertSame(gifts.get(1), GiftSelectionManager.getInstance().getSelected());

        // Selecting through the manager, without a click, must also update the rows: row 1 loses
        // its highlight and popularity, and row 2 shows a negative value with only the minus sign.
        GiftSelectionManager.getInstance().select(gifts.get(2));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.bg_selected).getVisibility());
        assertEquals(View.GONE, popularity.getVisibility());
        assertEquals("人气-2", ((TextView) list.getChildAt(2).findViewById(R.id.tv_popularity)).getText().toString());
    }

    @Test
    public void givingTakesTheGoldAndShowsWhoSentTheGiftTimesN() {
        login();
        GiftDialog dialog = openDialog();
        dialog.vp_title.setCurrentItem(1);
        Backend.idleUntil(() -> GiftSelectionManager.getInstance().getSelected() != null
                && GiftSelectionManager.getInstance().getSelected().getGid() == 2);
        // Two adds and one reduce leave the count at 2.
        dialog.rlGiftAdd.performClick();
        dialog.rlGiftAdd.performClick();
        dialog.rlGiftReduce.performClick();
        assertEquals("2", dialog.tvGiftNum.getText().toString());
        dialog.btnGiftGive.performClick();
        Backend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("GiftDisplayDialog") != null);

        GiftDisplayDialog display = (GiftDisplayDialog) activity.getSupportFragmentManager().findFragmentByTag("GiftDisplayDialog");
        // The display dialog is found before its views are bound, so this waits for them.
        Backend.idleUntil(() -> display.tvGiftNum != null);
        assertEquals("×2", display.tvGiftNum.getText().toString());
        assertEquals("xiaoming", display.tvUserName.getText().toString());
        assertEquals("送出棒棒糖", display.tvGiftName.getText().toString());
        // The server's wallet for user_id 1 must show the gold after the gift was paid for.
        assertEquals(80, server.store().find("wallets", "user_id", 1).getIntValue("gold"));
    }

    @Test
    public void afterTheScreenIsRecreatedGivingStillReachesTheReceiver() {
        login();
        // Builds its own controller so the screen can be recreated. The field is replaced so that
        // tearDown and the lookups use this screen.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = screen.get();
        openDialog();
        // Recreation rebuilds the activity, and the fragment manager restores the dialog under the
        // tag GiftDialog.
        activity = screen.recreate().get();
        GiftDialog dialog = (GiftDialog) activity.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        Backend.idleUntil(() -> GiftSelectionManager.getInstance().getSelected() != null);

        dialog.btnGiftGive.performClick();
        Backend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("GiftDisplayDialog") != null);
        // The server recorded gift 1, the first tab's first gift, as sent to user 2. This shows
        // the receiver survived the recreation.
        assertEquals(1, server.store().find("gifts_sent", "to_uid", 2).getIntValue("gid"));
    }

    @Test
    public void givingSignedOutIsRefusedByTheServer() {
        // With no session the server refuses the gift. The toast shows and no display dialog
        // opens.
        GiftDialog dialog = openDialog();
        dialog.btnGiftGive.performClick();
        Backend.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GiftDisplayDialog"));
    }

    /**
     * Logs in through LoginApi with the password sent Base64-encoded and encode set to 1. The
     * returned user is stored in the session so that later requests carry its token. If the login
     * fails, nothing is added and the wait times out.
     */
    private void login() {
        Map<String, Object> params = new HashMap<>();
        params.put("username", "xiaoming");
        params.put("password", Base64.getEncoder().encodeToString("abc12345".getBytes()));
        params.put("encode", 1);
        final List<UserDataEntity> user = new ArrayList<>();
        HttpClient.getInstance().create(LoginApi.class).login(params).enqueue(new RequestCallback<BaseEntity<UserDataEntity>>() {
            public void onSuc(BaseEntity<UserDataEntity> response) {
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
        assertNotNull(UserSession.getInstance().getToken());
    }
}
