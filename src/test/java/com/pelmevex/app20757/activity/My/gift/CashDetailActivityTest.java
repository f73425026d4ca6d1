/*
 * Tests paging on the cash detail list, using a local backend seeded for user 732. A test opens
 * the screen with cash_type 1 and waits for the first page of 11 items. It then makes the next
 * page fail, either by stopping the server or by clearing its sessions table, and checks that the
 * last row offers a retry while the list is kept. After the server or session is restored,
 * scrolling back to the top and down again loads the next page, and the count grows to 13. Signing
 * in is done per test because the last test runs signed out.
 */
package com.pelmevex.app20757.activity.My.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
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
public class CashDetailActivityTest {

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

    /**
     * Called again after the server is replaced or its sessions are cleared, so the session exists
     * on the server that answers the next request.
     */
    private void signIn() {
        Backend.signIn(server, 732, "cash732");
    }

    /**
     * The list scrolls to the last adapter index (10 when 11 items are loaded) and then waits for
     * the scroll state to return to idle.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Backend.idleUntil(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void showsTheTotalAndPagesOnAfterALaterPageFailed() throws Exception {
        signIn();
        CashDetailActivity activity = Screens.start(CashDetailActivity.class, new Intent().putExtra("cash_type", 1));
        RecyclerView list = activity.findViewById(R.id.rv_content);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("84.00", ((TextView) activity.findViewById(R.id.tv_total_num)).getText().toString());
        assertEquals("元", ((TextView) activity.findViewById(R.id.tv_unit)).getText().toString());

        // The first page is already shown, so stopping the server here makes only the next page
        // request fail.
        server.stop();
        scrollToEnd(list);
        // Index 10 is the last row after the first page, and its retry view becoming visible marks
        // the failed load.
        Backend.idleUntil(() -> list.findViewHolderForAdapterPosition(10) != null
                && list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.tv_footer_again).getVisibility() == View.VISIBLE);

        // A new server replaces the stopped one, and the user signs in on it before paging
        // resumes.
        server = Backend.start();
        signIn();
        // Scrolling to the top first makes the later scroll to the end a fresh movement toward the
        // last row.
        list.scrollToPosition(0);
        Backend.idleUntil(() -> true);
        scrollToEnd(list);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(11);
        Backend.idleUntil(() -> list.findViewHolderForAdapterPosition(11) != null);
        // Index 11 is the first row past the original 11, so it must show an amount that came from
        // the newly loaded page.
        assertTrue(Screens.shows(list.findViewHolderForAdapterPosition(11).itemView, "1.50"));
    }

    @Test
    public void aLaterPageRefusedKeepsTheListAndPagesOnAfterwards() {
        signIn();
        CashDetailActivity activity = Screens.start(CashDetailActivity.class, new Intent().putExtra("cash_type", 1));
        RecyclerView list = activity.findViewById(R.id.rv_content);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 11);

        // The session ends: the server answers the next page with a ret other than 0.
        server.store().table("sessions").clear();
        scrollToEnd(list);
        Backend.idleUntil(() -> list.findViewHolderForAdapterPosition(10) != null
                && list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.tv_footer_again).getVisibility() == View.VISIBLE);
        // A refused later page must not replace the rows already loaded with the empty-list text.
        assertTrue(!Screens.shows(activity.getWindow().getDecorView(), "暂无明细"));

        signIn();
        list.scrollToPosition(0);
        Backend.idleUntil(() -> true);
        scrollToEnd(list);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void anAnswerOtherThanSuccessShowsTheNoDataText() {
        // No sign-in here, so the first answer is not a success, and the screen must show its
        // no-data text.
        CashDetailActivity activity = Screens.start(CashDetailActivity.class, new Intent().putExtra("cash_type", 1));
        Backend.idleUntil(() -> Screens.shows(activity.getWindow().getDecorView(), "暂无明细"));
    }
}
