/*
 * Robolectric tests for the red packet list screen, run against a local backend seeded with
 * records for user 731. Setup signs in, opens the list with type 1 and waits for five rows. Each
 * test then taps rows and checks two things together: the row's views, and the record status
 * stored on the server. A record moves from status 4 to status 5 once it is confirmed. Teardown
 * clears the session, stops the server and resets the base URL, so the next test starts signed out
 * and reaches no stale server.
 */
package com.pelmevex.app20757.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RedPacketListActivityTest {

    private BackendServer server;
    private RedPacketListActivity activity;
    private RecyclerView list;

    @Before
    public void start() throws Exception {
        server = Backend.start();
        Backend.signIn(server, 731, "hongbao731");
        // The "type" extra of 1 selects which list the screen loads, and the five-row wait below
        // depends on this user's seeded records.
        activity = Screens.start(RedPacketListActivity.class, new Intent().putExtra("type", 1));
        list = activity.findViewById(R.id.rv_content);
        // The tests index rows 0 to 3 by position, so they rely on this wait having loaded all
        // five rows first.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 5);
    }

    @After
    public void stop() {
        // Clearing the user and the base URL as well as stopping the server keeps a later test
        // from running signed in or calling this stopped server.
        UserSession.getInstance().setUserDataEntity(null);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    /** The row at the position, scrolled into view. */
    private View row(int position) {
        // The list scrolls first and the main looper is idled next, so the RecyclerView can lay
        // out and bind the holder before it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // This returns null if the position is still not attached, and a caller that chains
        // findViewById on it would then throw.
        return holder == null ? null : holder.itemView;
    }

    /**
     * The status is read straight from the server's red_packet_records row whose user_envelope_id
     * matches, not from anything the app shows.
     */
    private int serverStatus(int id) {
        return server.store().find("red_packet_records", "user_envelope_id", id).getIntValue("status");
    }

    @Test
    public void confirmingTakesThePrizeAndTheRowShowsItExchanged() {
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ll_receive).getVisibility());
        assertTrue(Screens.shows(row(3), "幸运红包"));
        Screens.tap(row(1), R.id.tv_confirm_receive);
        assertTrue(Screens.dialogShows("确认领取？一旦确认，无法修改"));
        Screens.tapDialogButton("取消");
        // Cancelling must leave the record at status 4, and the tap that follows shows the row
        // still offers the confirm action.
        assertEquals(4, serverStatus(2));

        Screens.tap(row(1), R.id.tv_confirm_receive);
        Screens.tapDialogButton("确定");
        // Both conditions are awaited together because the server update and the row rebind arrive
        // separately.
        Backend.idleUntil(() -> serverStatus(2) == 5 && row(1).findViewById(R.id.imv_state).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(1).findViewById(R.id.tv_confirm_receive).getVisibility());
        assertTrue(Screens.shows(row(1), "奖品已兑"));
    }

    @Test
    public void aPrizeWithACheckCodeAsksForItAndRefusesAWrongOne() {
        Screens.tap(row(2), R.id.tv_confirm_receive);
        // The confirm dialog is found by its "list" fragment tag, and the cast fails if that tag
        // holds another fragment type.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("list");
        View root = dialog.getDialog().getWindow().getDecorView();
        // The code field has no id known to the test, so it is found by walking the dialog's view
        // tree.
        android.widget.EditText code = findEdit(root);
        code.setText("1234");
        Screens.tapDialogButton("确定");
        Backend.idleUntil(() -> Screens.shows(root, "核销码错误"));
        // A wrong code leaves the record at 4. The correct code entered next moves it to 5.
        assertEquals(4, serverStatus(3));

        code.setText("7788");
        Screens.tapDialogButton("确定");
        Backend.idleUntil(() -> serverStatus(3) == 5 && Screens.shows(row(2), "奖品已兑"));
    }

    @Test
    public void openingAnUnopenedPacketShowsItsDetailAndItsPrizeInTheRow() {
        Screens.tap(row(0), R.id.ll_receive);
        assertTrue(Screens.dialogShows("周年庆红包"));
        Screens.tapDialogButton("开");
        Backend.idleUntil(() -> row(0).findViewById(R.id.tv_confirm_receive).getVisibility() == View.VISIBLE);
        assertEquals(4, serverStatus(1));
        assertEquals(View.GONE, row(0).findViewById(R.id.ll_receive).getVisibility());
        // Opening a packet must also have started the reward detail screen, which is read as the
        // next started intent.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardRedPackDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if the tree holds
     * none.
     */
    private static android.widget.EditText findEdit(View view) {
        if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.EditText found = findEdit(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
