/*
 * Binds one category with an empty logo to its row and checks that the name is shown and the image
 * view has no drawable.
 */
package com.pelmevex.app20757.classify.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.classify.entity.CategoryDetailEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SelectClassifyAdapterTest {

    @Test
    public void aCategoryWithoutLogoShowsItsNameAndNoPicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CategoryDetailEntity category = new CategoryDetailEntity();
        category.setName("家政服务");
        // An empty logo string is the case under test; no picture is expected to be loaded for it.
        category.setLogo("");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SelectClassifyAdapter(R.layout.item_select_classify, Collections.singletonList(category)));
        activity.setContentView(list);
        list.measure(0, 0);
        // Measuring and laying out at 480×800 binds the single row so it can be read as child 0.
        list.layout(0, 0, 480, 800);

        assertEquals("家政服务", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertNull(((ImageView) list.getChildAt(0).findViewById(R.id.sdv_image)).getDrawable());
    }
}
