/*
 * Checks, under Robolectric, that ChatNearByDelegateAdapter turns module items into sub-adapters
 * and keeps only the nearby-people module. The adapter and its VirtualLayoutManager are wired into
 * a RecyclerView hosted by a real activity. Two items are fed in, then a forced measure and layout
 * binds the rows. The test then inspects both the adapter list and the first laid-out row.
 */
package com.pelmevex.app20757.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.adapter.ChatNearByDelegateAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfan.module.adapter.nearby.InfoFlowNearByPeopleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChatNearByDelegateAdapterTest {

    /**
     * Builds a module item from a type number plus a JSON object that fastjson parses from the
     * given string.
     */
    private static ModuleItemEntity item(int type, String data) {
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(type);
        item.setData(JSON.parseObject(data));
        return item;
    }

    @Test
    public void onlyTheNearbyPeopleModuleIsBuiltAndShowsItsPeople() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        // The adapter gets the same VirtualLayoutManager that the list is given below, plus a
        // fresh RecycledViewPool.
        ChatNearByDelegateAdapter adapter = new ChatNearByDelegateAdapter(activity, new RecyclerView.RecycledViewPool(), layoutManager);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        activity.setContentView(list);

        // Two items: type 111 carrying only a title, and type 141 whose data has show_title and
        // one person; only the second is expected to yield an adapter.
        adapter.setItems(Arrays.asList(
                item(111, "{\"title\":\"一篇文章\"}"),
                item(141, "{\"title\":\"附近的人\",\"show_title\":1,\"items\":[{\"id\":5,\"title\":\"小红\",\"desc\":\"500米\"}]}")));
        // No frame is drawn in a test, so an exact 1080x4000 measure followed by layout is what
        // creates and binds the child views that getChildAt reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        assertEquals(1, adapter.getAdapters().size());
        assertTrue(adapter.getAdapters().get(0) instanceof InfoFlowNearByPeopleAdapter);
        // The first laid-out child is expected to show the person's title from the JSON items
        // array in tv_row_title.
        TextView person = list.getChildAt(0).findViewById(R.id.tv_row_title);
        assertEquals("小红", person.getText().toString());
    }
}
