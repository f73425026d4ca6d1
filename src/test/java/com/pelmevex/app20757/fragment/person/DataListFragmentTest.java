/*
 * Drives the person profile page in Robolectric against a fresh BackendServer and checks what the
 * data tab shows for a VIP viewer, a non-VIP viewer, a signed-out viewer and the owner: the
 * profile fields, the photo masks and the prompts. Each test can first edit the server's store or
 * handlers and sign a user in. It then opens the page with showTab, which returns only once the
 * gender text is filled, so the assertions that follow see bound data. Photo checks measure and
 * lay out the RecyclerView first, because it has no item views before layout. tearDown stops the
 * server and clears the static HttpClient base URL and UserSession user, so no session or address
 * reaches the next test.
 */
package com.pelmevex.app20757.fragment.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.My.PayForMakeFriendsActivity;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import app.client.core.event.AccountChangeEvent;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

/** The profile's data tab on user 7201's profile page, from make-friends-seed.json. */
@RunWith(RobolectricTestRunner.class)
public class DataListFragmentTest {

    /**
     * Created anew in setUp for every test; tests change its store tables or register handlers on
     * it before the page loads.
     */
    private BackendServer server;
    /**
     * Set by openTab so a test can read the Intent the page starts after a tap.
     */
    private PersonHomeActivity host;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // The base URL and the session user are static singletons, so they must be reset here or
        // the next test would start with this test's address and signed-in user.
        HttpClient.setBaseUrl(null);
        UserSession.getInstance().setUserDataEntity(null);
    }

    /** Signs the user in with a session the stand-in knows. */
    private void signIn(int uid, String username) {
        Backend.signIn(server, uid, username);
    }

    /** Opens user uid's profile page, whose only tab is the data tab. */
    private View openTab(int uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class);
        // The uid travels as a String extra, not an int.
        intent.putExtra("uid", String.valueOf(uid));
        host = Screens.start(PersonHomeActivity.class, intent);
        // Polls for sv_root instead of assuming the tab is attached once the activity starts, then
        // returns that same view.
        Backend.idleUntil(() -> host.findViewById(R.id.sv_root) != null);
        return host.findViewById(R.id.sv_root);
    }

    /** Opens the data tab of user uid and waits for its data. */
    private View showTab(int uid) {
        View root = openTab(uid);
        TextView gender = root.findViewById(R.id.tv_gender);
        // An empty gender text means the profile response has not been bound yet, and every field
        // assertion in the tests relies on that data being in place.
        Backend.idleUntil(() -> gender.getText().length() > 0);
        return root;
    }

    @Test
    public void vipViewerSeesTheWholeProfile() {
        // With this viewer every field shows, the declaration and stature are present, and tv_more
        // stays gone.
        signIn(7203, "meet_chenxi");
        View root = showTab(7201);

        assertEquals("女", ((TextView) root.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("26岁", ((TextView) root.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("共3张", ((TextView) root.findViewById(R.id.tv_photo_num)).getText().toString());
        assertEquals("喜欢旅行和摄影，想认识有趣的人", ((TextView) root.findViewById(R.id.tv_declaration)).getText().toString());
        assertEquals("10''", ((TextView) root.findViewById(R.id.tv_yuyin_time)).getText().toString());
        assertTrue(Screens.shows(root.findViewById(R.id.lbl_label), "摄影"));
        assertEquals("165cm", ((TextView) root.findViewById(R.id.tv_stature)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.tv_more).getVisibility());

        RecyclerView photos = root.findViewById(R.id.rv_jiaoyou_photo);
        assertEquals(3, photos.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out; the 1000 by 200
        // box must be large enough that getChildAt(2) exists.
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 200);
        assertEquals(View.GONE, photos.getChildAt(2).findViewById(R.id.v_mask).getVisibility());
    }

    @Test
    public void theVipGateMasksPhotosHidesDetailsAndLeadsToThePaymentPage() {
        signIn(7202, "meet_bohan");
        View root = showTab(7201);

        assertEquals("共3张", ((TextView) root.findViewById(R.id.tv_photo_num)).getText().toString());
        RecyclerView photos = root.findViewById(R.id.rv_jiaoyou_photo);
        assertEquals(3, photos.getAdapter().getItemCount());
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 200);
        // The count still reports all three photos, but for this viewer only the first is
        // unmasked; the second carries the mask.
        assertEquals(View.GONE, photos.getChildAt(0).findViewById(R.id.v_mask).getVisibility());
        assertEquals(View.VISIBLE, photos.getChildAt(1).findViewById(R.id.v_mask).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_declaration).getVisibility());
        // Stature is absent from the view tree rather than hidden, so findViewById returns null.
        assertNull(root.findViewById(R.id.tv_stature));

        Screens.tap(root, R.id.tv_more);
        assertTrue(Screens.dialogShows("查看隐藏信息，需要开通特权会员服务哦！"));
        tapPositive("去开通");
        // getNextStartedActivity hands out each recorded start once, so this reads the Intent
        // fired by the confirm button.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PayForMakeFriendsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withTheGateOffTheOwnersPrivacyKeepsThePhotosMasked() {
        // Turns off admin_need_vip and sets the owner's privacy_status to 2. Both edits must come
        // before showTab, because the page reads them when it loads.
        server.store().table("meet_setting").getJSONObject(0).put("admin_need_vip", 0);
        server.store().find("make_friends", "user_id", 7201).put("privacy_status", 2);
        signIn(7202, "meet_bohan");
        View root = showTab(7201);

        assertNull(root.findViewById(R.id.tv_stature));
        photoClick(root, 1);
        assertTrue(Screens.dialogShows("对不起，该用户设置了隐私"));
        // A null Intent shows the privacy prompt starts no other screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aSignedOutViewerIsAskedToLogIn() {
        // No signIn, and tearDown cleared the session after the previous test, so the page loads
        // for a viewer with no user.
        View root = showTab(7201);

        photoClick(root, 1);
        assertTrue(Screens.dialogShows("想看隐藏信息，也先登录下嘛~"));
        tapPositive("立即登录");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theOwnerSigningInOnHerProfileSeesItWhole() {
        View root = showTab(7201);
        // Signed out, the stature row is absent at first.
        assertNull(root.findViewById(R.id.tv_stature));

        signIn(7201, "meet_ayun");
        // Signing in alone does not change the open tab. Posting AccountChangeEvent on the app bus
        // makes it load again, and the wait below fails if that reload never adds the stature row.
        MyApplication.getBus().post(new AccountChangeEvent());
        Backend.idleUntil(() -> root.findViewById(R.id.tv_stature) != null);
        assertEquals("165cm", ((TextView) root.findViewById(R.id.tv_stature)).getText().toString());
    }

    @Test
    public void aFailedLoadShowsTheFailedViewAndATapAsksAgain() {
        AtomicInteger calls = new AtomicInteger();
        // Each request to this endpoint first counts and then throws, so calls equals the number
        // of fetch attempts and every load fails.
        server.on("user/make-friends-data", r -> {
            calls.incrementAndGet();
            throw new IllegalStateException("data store down");
        });
        // openTab rather than showTab, because gender never fills when the load fails.
        View root = openTab(7201);
        // The LoadingView is the second child of sv_root's parent, and its second child is the
        // failure text. The test depends on that layout order.
        LoadingView loading = (LoadingView) ((ViewGroup) root.getParent()).getChildAt(1);
        TextView failed = (TextView) loading.getChildAt(1);
        Backend.idleUntil(failed::isShown);
        // The exception thrown by the server handler reaches the page as status 500 in the
        // message.
        assertEquals("加载失败(500)，点击重试", failed.getText().toString());

        failed.performClick();
        // The retry tap must send exactly one new request and end on the failure view again; calls
        // reaching 2 proves the retry reached the server.
        Backend.idleUntil(() -> calls.get() == 2 && failed.isShown());
    }

    /** Taps the prompt's confirming button, which carries that text. */
    private static void tapPositive(String text) {
        // The cast throws ClassCastException if the dialog shown is not a Custom2btnDialog.
        TextView button = ((Custom2btnDialog) Screens.dialog()).getPositiveButton();
        // Checking the label first makes sure the button tapped belongs to the prompt the test
        // expects.
        assertEquals(text, button.getText().toString());
        button.performClick();
    }

    /**
     * Lays the photo list out before tapping, because item views exist only after layout; position
     * must be below the number of children laid out in the 1000 by 200 box.
     */
    private static void photoClick(View root, int position) {
        RecyclerView photos = root.findViewById(R.id.rv_jiaoyou_photo);
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 200);
        photos.getChildAt(position).performClick();
    }
}
