/*
 * Binds one search category to its row and checks the name and the total. The total is formatted
 * with thousands grouping and the 条 suffix.
 */
package com.pelmevex.app20757.classify.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.classify.entity.SearchCategoriesEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchClassifyAdapterTest {

    @Test
    @Config(qualifiers = "en")
    public void aRowShowsTheCategoryAndItsCountGroupedByThousands() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchCategoriesEntity category = new SearchCategoriesEntity();
        category.setName("二手房");
        category.setTotal(1234567);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SearchClassifyAdapter(R.layout.item_search_classify, Collections.singletonList(category)));
        activity.setContentView(list);
        list.measure(0, 0);
        // Laying the list out binds its first row, so getChildAt(0) below is not null.
        list.layout(0, 0, 480, 800);

        assertEquals("二手房", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1,234,567条", ((TextView) list.getChildAt(0).findViewById(R.id.tv_total)).getText().toString());
    }
}
