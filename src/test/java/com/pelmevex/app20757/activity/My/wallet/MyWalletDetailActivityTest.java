/*
 * Tests the wallet detail screen against a local backend. Signed out, it hands off to login and
 * closes. Signed in as user 1, it shows the balance, the gold count, a tip and only the buttons
 * the server enables, and its red packet record entry opens the red packet list with type 1. The
 * last test edits the stored wallet page row before the screen starts to give an unknown tips
 * type, then checks the toast.
 */
package com.pelmevex.app20757.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.My.RedPacketListActivity;
import com.pelmevex.app20757.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyWalletDetailActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Backend.start();
    }

    @After
    public void stop() {
        UserSession.getInstance().setUserDataEntity(null);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    private void signIn(int uid) {
        // The second argument is "user" followed by the uid, for example "user1".
        Backend.signIn(server, uid, "user" + uid);
    }

    @Test
    public void signedOutOpensTheLoginAndCloses() {
        MyWalletDetailActivity activity = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheBalanceTipsAndTheButtonsTheServerAllows() {
        signIn(1);
        MyWalletDetailActivity activity = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_balance);
        // The balance text is the signal that the server answer has been applied. The other fields
        // checked below come from that same answer.
        Backend.idleUntil(() -> balance.getText().toString().equals("20.00元"));
        assertEquals("我的钱包", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("100个", ((TextView) activity.findViewById(R.id.tv_gold)).getText().toString());
        assertEquals("为了账户安全，请先绑定手机号", ((TextView) activity.findViewById(R.id.tv_tips)).getText().toString());
        // Two buttons are expected visible and two gone, a split that follows the seeded wallet
        // page for user 1.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_withdrawal).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_purchase).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_recharge).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_tixian).getVisibility());
        activity.findViewById(R.id.cl_red_packet_record).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), records.getComponent().getClassName());
        // With a default of 0, a missing extra cannot pass as the expected 1.
        assertEquals(1, records.getIntExtra("type", 0));
    }

    @Test
    public void anUnknownTipsTypeIsReported() {
        signIn(1);
        // The row is changed before the activity is built, so the first load already reads tips
        // type 7.
        server.store().find("wallet_pages", "user_id", 1).put("tips_type", 7);
        MyWalletDetailActivity activity = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_balance);
        Backend.idleUntil(() -> balance.getText().toString().equals("20.00元"));
        // The toast text ends with the unknown type number, 7 here.
        assertEquals("提示语类型错误7", ShadowToast.getTextOfLatestToast());
    }
}
