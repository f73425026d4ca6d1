/*
 * Runs the meet-VIP purchase page against a local BackendServer and PaymentGateway, with the test
 * itself registered on the app bus to record each RewardSuccessEvent. open() waits for the price
 * list and lays it out. buyFirstPrice() taps the first price, checks that the pay screen got the
 * order the server stored, and runs that pay screen. Whether the page then closes and an event is
 * recorded depends on the channel set on PaymentGateway; a user whose VIP is active sees a
 * validity date instead.
 */
package com.pelmevex.app20757.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.wallet.PayActivity;
import com.pelmevex.app20757.support.Backend;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import payment.PaymentGateway;
import standin.backend.BackendServer;

/** The meet-VIP page, opened as the data tab's prompt opens it. */
@RunWith(RobolectricTestRunner.class)
public class PayForMakeFriendsActivityTest {

    private BackendServer server;
    /**
     * Filled by onEvent while the test is registered on the bus; the tests assert on its size
     * after paying.
     */
    private final List<RewardSuccessEvent> paid = new ArrayList<>();

    public void onEvent(RewardSuccessEvent event) {
        paid.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Registering lets onEvent collect reward events posted during the test; tearDown undoes
        // it before anything else.
        MyApplication.getBus().register(this);
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(this);
        // The payment channel is global, so the one set in onlyAPaidOrderClosesThePage is cleared
        // for later tests.
        PaymentGateway.setChannel(null);
        server.stop();
        HttpClient.setBaseUrl(null);
        UserSession.getInstance().setUserDataEntity(null);
    }

    private void signIn(int uid, String username) {
        Backend.signIn(server, uid, username);
    }

    private PayForMakeFriendsActivity open() {
        PayForMakeFriendsActivity activity = Robolectric.buildActivity(PayForMakeFriendsActivity.class).setup().get();
        RecyclerView prices = activity.findViewById(R.id.rv_vip_price);
        // Prices come from the server, so the test waits for at least one row and then lays the
        // list out at 1000x1000 so getChildAt finds the row views.
        Backend.idleUntil(() -> prices.getAdapter().getItemCount() > 0);
        prices.measure(0, 0);
        prices.layout(0, 0, 1000, 1000);
        return activity;
    }

    /** Buys the first price and runs the pay screen that the order opens. */
    private void buyFirstPrice(PayForMakeFriendsActivity activity) {
        RecyclerView prices = activity.findViewById(R.id.rv_vip_price);
        prices.getChildAt(0).findViewById(R.id.tv_vip_buy).performClick();
        Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay_info extra must equal the order_id of the order row the server saved for
        // price_id 1, which ties the first row to price_id 1.
        assertEquals(server.store().find("meet_vip_orders", "price_id", 1).getIntValue("order_id"), pay.getIntExtra("pay_info", 0));
        // Building the pay screen from this intent runs the payment step, whose outcome comes from
        // whatever PaymentGateway channel is set.
        Robolectric.buildActivity(PayActivity.class, pay).setup();
    }

    @Test
    public void notAVipSeesThePricesAndAnUnpaidOrderKeepsThePage() {
        signIn(7202, "meet_bohan");
        PayForMakeFriendsActivity activity = open();

        assertEquals("您还未开通特权会员", ((TextView) activity.findViewById(R.id.tv_no_pay_privileges)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_current_validity_time).getVisibility());
        RecyclerView prices = activity.findViewById(R.id.rv_vip_price);
        assertEquals(3, prices.getAdapter().getItemCount());
        assertEquals("30元", ((TextView) prices.getChildAt(0).findViewById(R.id.tv_vip_price)).getText().toString());

        buyFirstPrice(activity);
        // No channel is set, so the order is not paid: the page stays open and no reward event was
        // posted.
        assertFalse(activity.isFinishing());
        assertTrue(paid.isEmpty());
    }

    @Test
    public void onlyAPaidOrderClosesThePage() {
        signIn(7202, "meet_bohan");
        PayForMakeFriendsActivity activity = open();

        // The channel answers any order info with 9000, the result this test expects to count as
        // paid.
        PaymentGateway.setChannel(orderInfo -> 9000);
        buyFirstPrice(activity);
        assertTrue(activity.isFinishing());
        assertEquals(1, paid.size());
    }

    @Test
    public void aVipSeesTheValidityDate() {
        signIn(7203, "meet_chenxi");
        PayForMakeFriendsActivity activity = open();

        assertEquals("您已开通特权会员", ((TextView) activity.findViewById(R.id.tv_no_pay_privileges)).getText().toString());
        TextView validity = activity.findViewById(R.id.tv_current_validity_time);
        assertEquals(View.VISIBLE, validity.getVisibility());
        assertEquals("当前有效期至2100-01-01", validity.getText().toString());
    }
}
