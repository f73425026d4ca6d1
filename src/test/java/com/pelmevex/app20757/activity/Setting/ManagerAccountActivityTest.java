/*
 * Exercises ManagerAccountActivity, the saved-account list, against a local backend. setUp logs in
 * two accounts in turn through the real login API, leaving "xiaoming" as the current user and both
 * accounts in the history. Each test opens the activity, lays out its RecyclerView by hand so view
 * holders exist, then taps rows or a row's swipe-menu delete item. Assertions cover the adapter's
 * data and current position, the stored account list, the session, and the next started activity.
 * Outcomes that depend on the network are awaited with Backend.idleUntil.
 */
package com.pelmevex.app20757.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Backend;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.base.common.data.store.DataStore;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import retrofit2.Response;
import shared.app.core.api.LoginApi;
import shared.app.core.util.AccountManager;
import shared.common.utils.AccountUtils;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ManagerAccountActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Order matters: the second login becomes the current account and is listed first, as the
        // first test asserts.
        login("xiaohong", "hong2024");
        login("xiaoming", "abc12345");
    }

    @After
    public void tearDown() {
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    /** Logs in through the server as the password page does, which saves the account. */
    private static void login(String name, String password) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        // The server receives the password Base64-encoded without line wrapping, while the history
        // keeps the plain password.
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        Response<BaseEntity<UserDataEntity>> answer = HttpClient.getInstance().create(LoginApi.class).login(params).execute();
        // Saving the user and then the history makes the account both the current one and an entry
        // in the account list, as the tests read back.
        AccountManager.saveLoginUser(answer.body().getData());
        AccountManager.saveLoginHistory(answer.body().getData(), password);
    }

    private static List<String> names(List<UserLoginEntity> users) {
        List<String> names = new ArrayList<>();
        for (UserLoginEntity user : users) names.add(user.getUserName());
        return names;
    }

    /**
     * Each test opens through here, so rows are laid out before any view-holder lookup.
     */
    private ManagerAccountActivity open() {
        ManagerAccountActivity activity = Robolectric.buildActivity(ManagerAccountActivity.class).setup().get();
        layOut(activity);
        return activity;
    }

    /**
     * Without a measure and layout pass the RecyclerView creates no view holders, and
     * findViewHolderForAdapterPosition would return null.
     */
    private static RecyclerView layOut(ManagerAccountActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** Taps 删除 in the swipe menu of the row at that adapter position. */
    private static void delete(ManagerAccountActivity activity, int adapterPosition) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Throws if the row is not laid out, so rows must be re-laid out after the list changes.
        View row = list.findViewHolderForAdapterPosition(adapterPosition).itemView;
        menuItem(row).performClick();
    }

    /** The first item of the row's swipe menu (the menu that has items), or null. */
    private static View menuItem(View root) {
        // Depth-first search. The child-count check skips an empty SwipeMenuView and keeps
        // searching its siblings for the one that has items.
        if (root instanceof SwipeMenuView && ((SwipeMenuView) root).getChildCount() > 0) {
            return ((SwipeMenuView) root).getChildAt(0);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = menuItem(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void deletingAnotherAccountRemovesThatAccountOnly() {
        ManagerAccountActivity activity = open();
        // Adapter positions run one ahead of data indices: xiaoming, at index 0, sits at position
        // 1. So delete(activity, 2) removes xiaohong.
        assertEquals(List.of("xiaoming", "xiaohong"), names(activity.accountAdapter.getData()));
        assertEquals(0, activity.accountAdapter.getCurrentPosition());

        delete(activity, 2);
        assertEquals(List.of("xiaoming"), names(activity.accountAdapter.getData()));
        assertEquals(List.of("xiaoming"), names(AccountUtils.getAllUsers()));
        // Deleting an account that is not current leaves the session signed in and starts nothing.
        assertTrue(UserSession.getInstance().isLogin());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deletingAnAccountBeforeTheCurrentKeepsTheMarkOnItAndNeverSignsItOut() {
        // The third account, uid 3, goes into the history only, not the session. It is listed
        // first, which pushes the current account to index 1.
        UserDataEntity other = new UserDataEntity();
        other.setUser_id(3);
        other.setUsername("xiaogang");
        AccountManager.saveLoginHistory(other, "gang2024");
        ManagerAccountActivity activity = open();
        assertEquals(List.of("xiaogang", "xiaoming", "xiaohong"), names(activity.accountAdapter.getData()));
        assertEquals(1, activity.accountAdapter.getCurrentPosition());

        // Position 1 is xiaogang at index 0. Removing it must shift the current mark from 1 to 0,
        // and tv_current must still show on xiaoming's row, now at position 1.
        delete(activity, 1);
        assertEquals(0, activity.accountAdapter.getCurrentPosition());
        assertEquals(View.VISIBLE, layOut(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_current).getVisibility());

        // Position 2 is now xiaohong; removing it leaves only xiaoming, still signed in as uid 1.
        delete(activity, 2);
        assertEquals(List.of("xiaoming"), names(AccountUtils.getAllUsers()));
        assertEquals(1, UserSession.getInstance().getUid());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deletingTheCurrentAccountLogsOutAndRestartsMain() {
        // Credentials are seeded so the test can check that signing out clears them.
        DataStore.getInstance().setCredentialsList(List.of("http://127.0.0.1/licence.png"));
        ManagerAccountActivity activity = open();
        // Position 1 is the current account, so deleting it goes through a network logout; the
        // test waits until the session ends.
        delete(activity, 1);
        Backend.idleUntil(() -> !UserSession.getInstance().isLogin());

        assertEquals(List.of("xiaohong"), names(AccountUtils.getAllUsers()));
        assertNull(DataStore.getInstance().getCredentialsList());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("restart", false));
    }

    @Test
    public void aFailedLogoutSaysSoAndKeepsTheUser() {
        ManagerAccountActivity activity = open();
        // Stopping the server before the delete makes the logout request fail.
        server.stop();
        delete(activity, 1);
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("退出登录失败……", ShadowToast.getTextOfLatestToast());
        // After the failure both the session and both stored accounts remain.
        assertTrue(UserSession.getInstance().isLogin());
        assertEquals(2, AccountUtils.getAllUsers().size());
    }

    @Test
    public void tappingAnotherAccountSwitchesToItAndBackRestartsMain() {
        ManagerAccountActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Position 2 is xiaohong. The switch completes asynchronously, so the test waits for uid 2
        // and then for the current mark to move to index 1.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Backend.idleUntil(() -> UserSession.getInstance().getUid() == 2);
        Backend.idleUntil(() -> activity.accountAdapter.getCurrentPosition() == 1);
        assertTrue(activity.accountAdapter.isAccountChanged());

        // Back after a switch starts MainTabActivity with "restart" and finishes this screen.
        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("restart", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithTheSameAccountJustCloses() {
        ManagerAccountActivity activity = open();
        activity.onBackPressed();
        // With no switch, back starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.accountAdapter.isAccountChanged());
    }
}
