/*
 * Binds ChatFriendAdapter with one data row into a RecyclerView in a bare Activity and exercises
 * its row click and its footer. A row tap opens LoginActivity while UserSession holds no user, and
 * the profile of the row's user once Backend.signIn has set one. The footer sits after the data
 * rows and, after setFooterState, sends a retry tap to the Handler passed to the adapter. The
 * @After clears the session so later tests start signed out.
 */
package com.pelmevex.app20757.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.pelmevex.app20757.activity.Chat.adapter.ChatFriendAdapter;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.entity.chat.ChatFriendEntity;
import com.pelmevex.app20757.support.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lib.common.user.session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ChatFriendAdapterTest {

    @After
    public void signOut() {
        // Backend.signIn leaves a user in the shared UserSession; clearing it keeps the next
        // test's first tap going to login.
        UserSession.getInstance().setUserDataEntity(null);
    }

    @Test
    public void rowsOpenTheProfileWhenSignedInElseLoginAndTheFooterShowsItsState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ChatFriendEntity.ChatFriendData> rows = new ArrayList<>();
        ChatFriendEntity.ChatFriendData row = new ChatFriendEntity.ChatFriendData();
        row.setUser_id(9);
        row.setUser_name("阿杰");
        row.setContent("给你加油");
        row.setCreated_at("10:20");
        rows.add(row);
        List<Integer> retries = new ArrayList<>();
        // The Handler records each message's what, so retries holds what the footer sends when
        // retry is tapped.
        ChatFriendAdapter adapter = new ChatFriendAdapter(activity, rows, new Handler(Looper.getMainLooper(), m -> retries.add(m.what)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Without an item animator, changed rows are swapped at once rather than animated.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // measure(0, 0) passes UNSPECIFIED specs; layout then places the data row at child 0 and
        // the footer at child 1.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        View first = list.getChildAt(0);
        assertEquals("阿杰", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // With one data row the footer is child 1, and in its starting state its progress bar is
        // visible.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.pro_footer).getVisibility());

        first.performClick();
        // No user is signed in yet, so the tap goes to LoginActivity; the same tap after signIn
        // opens the profile with uid "9", the int user_id as a string.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Backend.signIn(3, "viewer");
        first.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("9", profile.getStringExtra("uid"));

        adapter.setFooterState(1106);
        // Runs any work queued by setFooterState on the main looper before the list is laid out
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View again = list.getChildAt(1).findViewById(R.id.tv_footer_again);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.pro_footer).getVisibility());
        again.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In footer state 1106 the progress bar is gone and the retry text takes the tap, which
        // reaches the Handler as message 1103.
        assertEquals(1103, (int) retries.get(0));
    }
}
