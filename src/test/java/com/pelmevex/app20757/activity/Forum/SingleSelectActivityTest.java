/*
 * Checks that SingleSelectActivity lists the options of a SortTypeEntity.DataBean passed under
 * SINGLE_SELECT, posts the tapped one on the app bus and closes. This instance subscribes to the
 * bus before each test and unsubscribes after, collecting PostSelectEvents in posted. The second
 * test starts the screen with no extra at all and expects an empty list and no event.
 */
package com.pelmevex.app20757.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.app.common.event.forum.PostSelectEvent;

@RunWith(RobolectricTestRunner.class)
public class SingleSelectActivityTest {

    private final List<PostSelectEvent> posted = new ArrayList<>();

    /**
     * Called by the app bus for each PostSelectEvent while this instance is registered.
     */
    public void onEvent(PostSelectEvent event) {
        posted.add(event);
    }

    @Before
    public void setUp() {
        MyApplication.getBus().register(this);
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(this);
    }

    private static MultiLevelEntity option(int id, String content) {
        MultiLevelEntity entity = new MultiLevelEntity();
        entity.setOptionid(id);
        entity.setContent(content);
        return entity;
    }

    @Test
    public void tappingAnOptionPostsItAndCloses() {
        SortTypeEntity.DataBean data = new SortTypeEntity.DataBean();
        data.setKindid(7);
        // Kind 7 with options 11 and 12; tapping row 1 must report id 12, its content and kind 7.
        data.setSelect(Arrays.asList(option(11, "整租"), option(12, "合租")));
        SingleSelectActivity activity = Robolectric.buildActivity(SingleSelectActivity.class,
                new Intent().putExtra("SINGLE_SELECT", data)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_select_content);
        // Measure and layout create the row views so that getChildAt(1) exists.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        // The click goes to the row's ll_select_content view, not to the row root.
        list.getChildAt(1).findViewById(R.id.ll_select_content).performClick();
        // Lets anything the click posted to the main looper run before the assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, posted.size());
        assertEquals("合租", posted.get(0).getContent());
        assertEquals(12, posted.get(0).getOptionId());
        assertEquals(7, posted.get(0).getKindId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutOptionsNothingShowsAndCloseSendsNothing() {
        // Without the SINGLE_SELECT extra the activity still starts; ll_finish closes it without
        // posting anything.
        SingleSelectActivity activity = Robolectric.buildActivity(SingleSelectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_select_content);
        assertEquals(0, list.getAdapter().getItemCount());
        activity.findViewById(R.id.ll_finish).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(posted.isEmpty());
    }
}
