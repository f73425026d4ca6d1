/*
 * Checks how ThemeClassifyAdapter colours each theme label by its TypesBean select flag and
 * reports taps through its listener. Two types, the second selected, are bound in a laid-out
 * RecyclerView. The unselected label must use R.color.label_unselected and the selected one the
 * main colour from ConfigHelper. A tap on the second label must report position 1.
 */
package com.pelmevex.app20757.activity.Forum.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app20757.wedgit.labelLayout.SingleLabelTextView;
import com.wangjing.dbhelper.model.TypesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeClassifyAdapterTest {

    private static TypesBean type(String name, boolean select) {
        TypesBean bean = new TypesBean();
        bean.setTypename(name);
        bean.setSelect(select);
        return bean;
    }

    @Test
    public void labelsFollowTheirSelectFlagAndATapReportsItsRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThemeClassifyAdapter adapter = new ThemeClassifyAdapter(activity,
                Arrays.asList(type("求助", false), type("分享", true)));
        List<Integer> tapped = new ArrayList<>();
        // Records each reported position so the test can check that one tap gave exactly one call,
        // for row 1.
        adapter.setListener((view, position) -> tapped.add(position));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        SingleLabelTextView first = list.getChildAt(0).findViewById(R.id.ltv_theme);
        SingleLabelTextView second = list.getChildAt(1).findViewById(R.id.ltv_theme);
        assertEquals("求助", first.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.label_unselected), first.getCurrentTextColor());
        assertEquals(ConfigHelper.getColorMainInt(activity), second.getCurrentTextColor());

        // The click goes to the label view itself, not to the row root.
        second.performClick();
        assertEquals(Arrays.asList(1), tapped);
    }
}
