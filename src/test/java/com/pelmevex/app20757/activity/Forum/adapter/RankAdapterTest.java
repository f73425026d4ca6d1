/*
 * Checks RankAdapter's binding and click handling with two ranking rows in a RecyclerView on a
 * plain activity. row() builds a RankDetailEntity with a floor, a fixed amount and tag, and a user
 * with uid, name and VIP flag. The test lays the list out and checks both rows' bound views. It
 * then taps each row to see whether a profile opens.
 */
package com.pelmevex.app20757.activity.Forum.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.pelmevex.app20757.entity.forum.RankDetailEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RankAdapterTest {

    private static RankDetailEntity row(int floor, int uid, String name, int vip) {
        RankDetailEntity.User user = new RankDetailEntity.User();
        user.setUid(uid);
        user.setUsername(name);
        user.setIs_vip(vip);
        RankDetailEntity entity = new RankDetailEntity();
        entity.setFloor(floor);
        entity.setAmount("12 帖");
        entity.setUser(user);
        entity.setTags(Arrays.asList("版主"));
        return entity;
    }

    @Test
    public void aTapOpensTheUsersHomePageOrShowsTheNameOfAUserWithoutOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RankAdapter adapter = new RankAdapter(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Row one is uid 8 and VIP; row two has uid 0 and no VIP flag.
        adapter.replaceData(Arrays.asList(row(1, 8, "阿杰", 1), row(2, 0, "游客甲", 0)));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        // Two data rows give three items, so the adapter shows one item beyond the data.
        assertEquals(3, adapter.getItemCount());
        View first = list.getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("12 帖", ((TextView) first.findViewById(R.id.tv_follow)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imv_vip).getVisibility());
        // The tag appears as the first child TextView of the user_level container.
        assertEquals("版主", ((TextView) ((ViewGroup) first.findViewById(R.id.user_level)).getChildAt(0)).getText().toString());
        // An is_vip of 0 hides the VIP icon with GONE, not INVISIBLE.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.imv_vip).getVisibility());

        // A row whose user has a uid opens PersonHomeActivity with that uid as a string extra.
        first.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("8", profile.getStringExtra("uid"));

        // With uid 0 no activity starts; the user's name is toasted instead.
        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("游客甲", ShadowToast.getTextOfLatestToast());
    }
}
