/*
 * Feeds ChatGroupConnectedHomePageAdapter two groups, one with relate 0 and one with relate 1, and
 * checks that only the first offers to relate and that its tap reports its gid to the listener. A
 * second tap at the same clock time is dropped by the click guard. Before the third tap the clock
 * moves on a second, so the guard can no longer be the reason the related group reports nothing.
 */
package com.pelmevex.app20757.activity.Chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.adapter.ChatGroupConnectedHomePageAdapter;
import com.pelmevex.app20757.entity.chat.ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatGroupConnectedHomePageAdapterTest {

    /**
     * desc is derived from name so each row has its own text; relate decides the button label.
     */
    private static GroupChatDataList group(int gid, String name, int relate) {
        GroupChatDataList g = new GroupChatDataList();
        g.setGid(gid);
        g.setName(name);
        g.setDesc(name + "的群");
        g.setRelate(relate);
        return g;
    }

    @Test
    public void onlyAnUnrelatedGroupOffersRelateAndATapReportsItOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatGroupConnectedHomePageAdapter adapter = new ChatGroupConnectedHomePageAdapter(activity);
        List<Integer> related = new ArrayList<>();
        adapter.setListener((pos, gid) -> related.add(gid));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 2000));
        adapter.updateGroups(Arrays.asList(group(11, "跑步", 0), group(12, "读书", 1)), false);
        // Raw ints as measure specs mean UNSPECIFIED; layout then gives the list its 1000 by 2000
        // box so both rows get view holders.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);

        TextView relate = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_add_group);
        TextView related1 = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_add_group);
        assertEquals("关联", relate.getText().toString());
        assertEquals("已关联", related1.getText().toString());

        // Clears the shared last-tap time so a tap left by an earlier test cannot swallow the
        // first click here.
        com.pelmevex.app20757.support.Screens.forgetLastTap();
        relate.performClick();
        // This click comes at the same clock time as the one before, so the guard drops it and gid
        // 11 is reported once.
        relate.performClick();
        assertEquals(Arrays.asList(11), related);

        // A second later a tap is outside the guard, so a report from the already-related group
        // would add 12; the list must still hold only 11.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        related1.performClick();
        assertEquals(Arrays.asList(11), related);
    }
}
