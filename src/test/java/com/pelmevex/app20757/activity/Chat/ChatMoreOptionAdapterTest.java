/*
 * Checks the red dot on the gift option of ChatMoreOptionAdapter. panel hosts the adapter in a
 * fresh activity with two options, the gift at row 1, and lays the list out. The dot shows on the
 * gift row only until the signed-in user taps it, stays hidden for a new adapter of the same user,
 * and shows again after signing in as someone else, so the seen state is kept per user beyond a
 * single adapter.
 */
package com.pelmevex.app20757.activity.Chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.adapter.ChatMoreOptionAdapter;
import com.pelmevex.app20757.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatMoreOptionAdapterTest {

    private RecyclerView panel(ChatMoreOptionAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 2000));
        // The data is set after the list is attached; the measure and layout that follow create
        // holders for both rows.
        adapter.setData(Arrays.asList("图片", "礼物"));
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private int redDot(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.red_circle_item_chat_more_option).getVisibility();
    }

    @Test
    public void giftShowsItsRedDotUntilTheFirstTapOfEachUser() {
        Backend.signIn(7, "gift-user");
        // The adapter gets a context from an activity that was only built, not set up; panel hosts
        // the list in an activity of its own.
        ChatMoreOptionAdapter adapter = new ChatMoreOptionAdapter(Robolectric.buildActivity(Activity.class).get());
        List<String> clicked = new ArrayList<>();
        adapter.setOnOptionClickListener(clicked::add);
        RecyclerView list = panel(adapter);

        // Row 1 is the gift option and shows the dot; row 0 has none.
        assertEquals(View.VISIBLE, redDot(list, 1));
        assertEquals(View.GONE, redDot(list, 0));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList("礼物"), clicked);
        // A single tap both reports the label to the listener and hides the dot at once.
        assertEquals(View.GONE, redDot(list, 1));

        // A new adapter for user 7 starts with the dot hidden, so the seen state outlives the
        // adapter that was tapped; after signing in as user 8 it shows again.
        assertEquals(View.GONE, redDot(panel(new ChatMoreOptionAdapter(list.getContext())), 1));
        Backend.signIn(8, "other-user");
        assertEquals(View.VISIBLE, redDot(panel(new ChatMoreOptionAdapter(list.getContext())), 1));
    }
}
