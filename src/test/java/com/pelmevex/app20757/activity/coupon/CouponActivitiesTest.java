/*
 * Tests the coupon screens against a local backend whose coupons table is edited before a screen
 * opens. CouponDetailActivity is opened with a "coupon_id" extra and checked for its text, expiry,
 * QR bitmap and status stamp. An unknown id shows a LoadingView failure, and its retry reloads
 * once the coupon has been added. CouponHistoryActivity shows three tabs for the signed-in user
 * and lists that user's coupons on the first tab; tapping a row opens the detail screen. The last
 * test closes the history screen while a latch holds its request back.
 */
package com.pelmevex.app20757.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CouponActivitiesTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // Some tests sign in a user; clearing the session user keeps that user out of later tests.
        UserSession.getInstance().setUserDataEntity(null);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    private CouponDetailActivity openDetail(int couponId) {
        Intent intent = new Intent().putExtra("coupon_id", couponId);
        return Robolectric.buildActivity(CouponDetailActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheCouponAndItsQrCode() {
        // Expires at 16:00 local time: shown on the 24-hour clock.
        long expireAt = LocalDateTime.of(2035, 1, 1, 16, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        // expire_at is stored in epoch seconds and written before the screen opens, so the detail
        // reads it. The system default zone makes the expected text hold on any machine: 16:00
        // local shows as "2035-01-01 16:00:00过期".
        server.store().find("coupons", "id", 1).put("expire_at", expireAt);
        CouponDetailActivity activity = openDetail(1);
        // The detail loads asynchronously, so the test waits until the name is filled in.
        Backend.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.tv_name_noimg_coupon_detail).length() > 0);
        View root = activity.getWindow().getDecorView();
        assertEquals("满100减20", text(root, R.id.tv_name_noimg_coupon_detail));
        assertEquals("街角咖啡", text(root, R.id.tv_store_name_noimg_coupon_detail));
        assertEquals("现磨咖啡与甜点", text(root, R.id.tv_store_desc_coupon_detail));
        assertEquals(View.GONE, root.findViewById(R.id.rl_top_coupon_detail).getVisibility());
        assertEquals("2035-01-01 16:00:00过期", text(root, R.id.tv_expire_coupon_detail));
        assertTrue(((ImageView) root.findViewById(R.id.iv_qr_code_coupon_detail)).getDrawable() instanceof BitmapDrawable);
        // Coupon 1 has no status, so its stamp stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.iv_status_coupon_detail).getVisibility());
    }

    @Test
    public void usedExpiredAndDeletedCouponsGetTheirStamp() {
        // Each pair is a coupon id and the mipmap its stamp must be created from: 2 is used, 3 is
        // expired, 4 is deleted.
        int[][] cases = {{2, R.mipmap.ic_used}, {3, R.mipmap.ic_expired}, {4, R.mipmap.ic_deleted}};
        for (int[] c : cases) {
            CouponDetailActivity activity = openDetail(c[0]);
            ImageView stamp = activity.findViewById(R.id.iv_status_coupon_detail);
            Backend.idleUntil(() -> stamp.getVisibility() == View.VISIBLE);
            assertEquals(c[1], shadowOf(stamp.getDrawable()).getCreatedFromResId());
            // A stamped coupon hides its expiry line.
            assertEquals(View.GONE, activity.findViewById(R.id.tv_expire_coupon_detail).getVisibility());
        }
    }

    @Test
    public void unknownCouponShowsTheFailedViewAndRetryLoadsIt() {
        // Coupon 9 is not in the store yet, so this load fails.
        CouponDetailActivity activity = openDetail(9);
        TextView name = activity.findViewById(R.id.tv_name_noimg_coupon_detail);
        com.qianfanyun.base.wedgit.LoadingView loadingView = findLoadingView(activity.getWindow().getDecorView());
        assertNotNull(loadingView);
        Backend.idleUntil(() -> loadingView.isShowing() && hasVisibleFailedText(loadingView));

        JSONObject coupon = new JSONObject();
        coupon.put("id", 9);
        coupon.put("name", "新人券");
        coupon.put("qr_key", "c9");
        coupon.put("expire_at", 2051222400);
        coupon.put("status", 1);
        // Adding coupon 9 to the store lets the retry tap find it.
        server.store().table("coupons").add(coupon);
        failedText(loadingView).performClick();
        Backend.idleUntil(() -> "新人券".equals(name.getText().toString()));
        // After a successful reload the loading view is hidden.
        assertEquals(View.GONE, loadingView.getVisibility());
    }

    private static com.qianfanyun.base.wedgit.LoadingView findLoadingView(View view) {
        // Depth-first search for the first LoadingView in the tree; returns null if there is none.
        if (view instanceof com.qianfanyun.base.wedgit.LoadingView) return (com.qianfanyun.base.wedgit.LoadingView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                com.qianfanyun.base.wedgit.LoadingView found = findLoadingView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static TextView failedText(com.qianfanyun.base.wedgit.LoadingView loadingView) {
        // Takes child 1 of the LoadingView as its failure text, so this depends on that view's
        // child order, and the cast fails if the order changes.
        return (TextView) loadingView.getChildAt(1);
    }

    private static boolean hasVisibleFailedText(com.qianfanyun.base.wedgit.LoadingView loadingView) {
        return failedText(loadingView).getVisibility() == View.VISIBLE;
    }

    @Test
    public void historyTabsListTheSignedInUsersCouponsByState() {
        // Signs in uid 1, whose coupons the history must list.
        Backend.signIn(server, 1, "xiaoming");
        CouponHistoryActivity activity = Robolectric.buildActivity(CouponHistoryActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager_coupon_history);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("已使用", pager.getAdapter().getPageTitle(0));
        // The pager holds two pages at once; the list is the first page's.
        androidx.fragment.app.Fragment used = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // The fragment's view exists only after the pager attaches it.
        Backend.idleUntil(() -> used.getView() != null);
        RecyclerView list = used.requireView().findViewById(R.id.rv_coupon_history);
        // Another user's used coupon (5) is not listed.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // A layout pass creates the row views that getChildAt(0) reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("8折券", text(list.getChildAt(0), R.id.tv_name_item_coupon));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row passes coupon 2 to the detail screen.
        assertEquals(2, next.getIntExtra("coupon_id", 0));
    }

    @Test
    public void historyClosedBeforeItsAnswerArrivesTakesTheAnswerQuietly() throws Exception {
        Backend.signIn(server, 1, "xiaoming");
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger answered = new AtomicInteger();
        // The handler blocks on the latch, so no answer can arrive until the screen is destroyed;
        // answered counts the responses served.
        server.on("coupon/history", r -> {
            release.await();
            answered.incrementAndGet();
            return BackendServer.ok(new JSONArray());
        });
        ActivityController<CouponHistoryActivity> screen = Robolectric.buildActivity(CouponHistoryActivity.class).setup();
        ViewPager pager = screen.get().findViewById(R.id.view_pager_coupon_history);
        androidx.fragment.app.Fragment used = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Backend.idleUntil(() -> used.getView() != null);

        // The screen is torn down while its request is still pending.
        screen.pause().stop().destroy();
        // Releasing the latch lets the held answer reach a destroyed screen.
        release.countDown();
        Backend.idleUntil(() -> answered.get() > 0);
        // A further 500 ms of idling lets any late callback run; the test passes only if nothing
        // throws.
        long settled = System.currentTimeMillis() + 500;
        Backend.idleUntil(() -> System.currentTimeMillis() > settled);
    }
}
