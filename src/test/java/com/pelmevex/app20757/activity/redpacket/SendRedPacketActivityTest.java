/*
 * Tests the page for sending a red packet. It reads a SendPacketEntity from the red_packet_entity
 * extra, loads settings from a local backend, then places a form fragment chosen by the target
 * type. The test object registers on the app's event bus, so onEvent collects each
 * RedPacketSentEvent; teardown unregisters it, clears the payment channel and stops the server.
 * sendAndPay enters an amount, taps send, waits for the pay screen's intent and builds that
 * screen, so the payment result comes from whatever channel the test set in PaymentGateway.
 */
package com.pelmevex.app20757.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.wallet.PayActivity;
import com.pelmevex.app20757.entity.packet.SendPacketEntity;
import com.pelmevex.app20757.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app20757.fragment.chat.sendPersonRedPacketFragment;
import com.pelmevex.app20757.support.Backend;
import com.qianfanyun.base.entity.event.my.PayResultEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lib.common.http.HttpClient;
import payment.PaymentGateway;
import shared.app.core.event.RedPacketSentEvent;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SendRedPacketActivityTest {

    private BackendServer server;
    /**
     * Events received by onEvent, in order. A completed send must add exactly one.
     */
    private final List<RedPacketSentEvent> sent = new ArrayList<>();

    /**
     * Receives RedPacketSentEvent posts from the bus this object is registered on in setUp.
     */
    public void onEvent(RedPacketSentEvent event) {
        sent.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Registered before any activity is built, so no event posted during a test is missed.
        MyApplication.getBus().register(this);
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(this);
        // Cleared so that a channel set by one test cannot answer another test's payments.
        PaymentGateway.setChannel(null);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    private static Intent packetIntent(SendPacketEntity.RedPacketTargetType type, int targetId) {
        // The intent's only extra is the packet entity, carrying the target type and id.
        return new Intent().putExtra("red_packet_entity", new SendPacketEntity(type, targetId));
    }

    /** Fills the form, sends it and runs the pay screen that the send opens. */
    private void sendAndPay(SendRedPacketActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.et_packet_amount)).setText(amount);
        activity.findViewById(R.id.btn_send_packet).performClick();
        // Sending is asynchronous. peek waits for the pay intent without consuming it, and the
        // next line then takes it.
        Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen must receive pay_info 1. The default of 0 makes a missing extra fail.
        assertEquals(1, pay.getIntExtra("pay_info", 0));
        // Building the pay activity lets it run the payment through the channel configured by the
        // test.
        Robolectric.buildActivity(PayActivity.class, pay).setup();
    }

    @Test
    public void withoutAPacketThePageClosesAtOnce() {
        SendRedPacketActivity activity = Robolectric.buildActivity(SendRedPacketActivity.class).setup().get();
        // Without an entity extra the page finishes during setup.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chatPacketShowsThePersonFormAndAnUnpaidOrderKeepsThePageOpen() {
        SendRedPacketActivity activity = Robolectric.buildActivity(SendRedPacketActivity.class,
                packetIntent(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, 7)).setup().get();
        // The form fragment is added only after the settings load, so the test waits for it.
        Backend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof sendPersonRedPacketFragment);
        // A chat target gets the person form, with the packet-count row hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_packet_num).getVisibility());

        // No payment channel is set here, so the page stays open and no sent event is posted.
        sendAndPay(activity, "5.20");
        assertFalse(activity.isFinishing());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void onlyAPaidOrderPostsTheSentEventAndCloses() {
        SendRedPacketActivity activity = Robolectric.buildActivity(SendRedPacketActivity.class,
                packetIntent(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, 12)).setup().get();
        Backend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof sendGroupRedPacketFragment);
        ((EditText) activity.findViewById(R.id.et_packet_num)).setText("3");

        // A pay result posted before any order has been sent leaves the page open.
        MyApplication.getBus().post(new PayResultEvent(6001));
        assertFalse(activity.isFinishing());

        // A channel that answers every order with 9000. With it, the send finishes the page and
        // posts one event for group target 12.
        PaymentGateway.setChannel(orderInfo -> 9000);
        sendAndPay(activity, "10");
        assertTrue(activity.isFinishing());
        assertEquals(1, sent.size());
        assertEquals(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, sent.get(0).getTargetType());
        assertEquals(12, sent.get(0).getTargetId());
    }

    @Test
    public void settingsFailureShowsTheFailedViewAndRetryLoadsTheForm() {
        // The server is stopped first, so the settings request fails.
        server.stop();
        SendRedPacketActivity activity = Robolectric.buildActivity(SendRedPacketActivity.class,
                packetIntent(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, 3)).setup().get();
        com.qianfanyun.base.wedgit.LoadingView loading = findLoadingView(activity.getWindow().getDecorView());
        // The LoadingView's second child is treated as its failed view. The test waits for it to
        // appear and checks that no form fragment was added.
        View failed = loading.getChildAt(1);
        Backend.idleUntil(() -> failed.getVisibility() == View.VISIBLE);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) == null);

        try {
            // A new server is started before the retry tap so that the reload succeeds. It is
            // assigned to the field, so tearDown stops this one.
            server = Backend.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        failed.performClick();
        Backend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        // After the retry succeeds, the loading view is hidden and the form is in place.
        assertEquals(View.GONE, loading.getVisibility());
    }

    /**
     * A depth-first search that returns the first LoadingView in child order, or null if there is
     * none.
     */
    private static com.qianfanyun.base.wedgit.LoadingView findLoadingView(View view) {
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
}
