/*
 * Tests the meet-filter lists. The first test checks MeetFilterAdapter's rows: how many columns an
 * option grid gets, the collapse toggle, and the address row for a group with no options. The
 * second test checks that MeetFilterItemAdapter keeps one selected option per row. Both hand an
 * adapter to show, which hosts it in a sized RecyclerView so its rows are bound and can be read or
 * clicked.
 */
package com.pelmevex.app20757.wedgit.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeetFilterAdapterTest {

    private final List<MakeFriendsData.OptionsEntity> picked = new ArrayList<>();

    /**
     * Builds a group with count options whose texts are desc plus their index, for example 学历0 to
     * 学历3 for count 4. A count of 0 gives an empty options list.
     */
    private static MakeFriendsData.ListOptionsEntity group(String name, String desc, int count) {
        MakeFriendsData.ListOptionsEntity group = new MakeFriendsData.ListOptionsEntity();
        group.setName(name);
        group.setDesc(desc);
        List<MakeFriendsData.OptionsEntity> options = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            MakeFriendsData.OptionsEntity option = new MakeFriendsData.OptionsEntity();
            option.setText(desc + i);
            options.add(option);
        }
        group.setOptions(options);
        return group;
    }

    private RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    /**
     * RecyclerView only binds the rows that fit, so a fixed 1080 by 5000 size fits every row here.
     * Calling this again after a click rebinds the rows from the changed data.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    @Test
    public void rowsShowOptionsInColumnsAndTheAddressPicker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both address arguments are 北京市; the habitation row must show that value.
        MeetFilterAdapter adapter = new MeetFilterAdapter(activity, "北京市", "北京市", new MeetFilterAdapter.FilterListener() {
            public void onAddressPicked(String addr) {
            }

            public void onOptionPicked(MakeFriendsData.OptionsEntity bean) {
                picked.add(bean);
            }

            public void onMenuClicked(TextView tv) {
            }
        });
        // Groups of 7, 4 and 0 options cover a grid that can collapse, a grid that cannot, and the
        // address row.
        adapter.setData(Arrays.asList(group("height", "身高", 7), group("education", "学历", 4), group("habitation", "居住地", 0)));
        RecyclerView list = show(activity, adapter);

        View height = list.getChildAt(0);
        RecyclerView heightOptions = height.findViewById(R.id.rv_item_meet_filter);
        // With 7 options the grid has 3 columns and a visible toggle. With 4 options, below, it
        // has 4 columns and the toggle is gone.
        assertEquals(3, ((GridLayoutManager) heightOptions.getLayoutManager()).getSpanCount());
        TextView toggle = height.findViewById(R.id.tv_menu_item_meet_filter);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // Tapping the toggle hides the grid and changes its label to 展开.
        toggle.performClick();
        assertEquals(View.GONE, heightOptions.getVisibility());
        assertEquals("展开", toggle.getText().toString());

        RecyclerView educationOptions = list.getChildAt(1).findViewById(R.id.rv_item_meet_filter);
        assertEquals(4, ((GridLayoutManager) educationOptions.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_menu_item_meet_filter).getVisibility());

        View habitation = list.getChildAt(2);
        // With no options the grid is hidden, and the row shows the address given to the adapter.
        assertEquals(View.GONE, habitation.findViewById(R.id.rv_item_meet_filter).getVisibility());
        assertEquals("北京市", ((TextView) habitation.findViewById(R.id.tv_location_item_meet_filter)).getText().toString());
    }

    @Test
    public void oneOptionIsSelectedPerRowAndTappingItAgainDoesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MakeFriendsData.ListOptionsEntity education = group("education", "学历", 4);
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        MeetFilterItemAdapter adapter = new MeetFilterItemAdapter(activity, "education", "学历", bean -> {
            picked.add(bean);
            return kotlin.Unit.INSTANCE;
        });
        adapter.setData(education.getOptions());
        RecyclerView list = show(activity, adapter);

        // Tapping option 1 and then option 3 must leave only option 3 enabled and fire the
        // listener twice.
        list.getChildAt(1).findViewById(R.id.tv_item_meet_filter).performClick();
        layout(list);
        list.getChildAt(3).findViewById(R.id.tv_item_meet_filter).performClick();
        layout(list);
        int[] enabled = new int[4];
        for (int i = 0; i < 4; i++) {
            enabled[i] = education.getOptions().get(i).getEnable();
        }
        assertEquals("[0, 0, 0, 1]", Arrays.toString(enabled));
        assertEquals(2, picked.size());
        // The listener receives the very entity held in the data, now named after the row key.
        assertSame(education.getOptions().get(3), picked.get(1));
        assertEquals("education", picked.get(1).getName());

        // Tapping the selected option again fires no callback and keeps it enabled.
        list.getChildAt(3).findViewById(R.id.tv_item_meet_filter).performClick();
        assertEquals(2, picked.size());
        assertEquals(1, education.getOptions().get(3).getEnable());
    }
}
