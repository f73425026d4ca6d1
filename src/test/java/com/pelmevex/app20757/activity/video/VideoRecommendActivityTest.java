package com.pelmevex.app20757.activity.video;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoRecommendActivityTest {

    @Test
    public void noRecommendationsShowTheAllWatchedState() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecommendActivity.class)
                .putExtra("recommendList", new ArrayList<>());
        VideoRecommendActivity activity = Robolectric.buildActivity(VideoRecommendActivity.class, intent).setup().get();
        String shown = ShadowView.innerText(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("真棒！内容全都看完啦"));
        assertTrue(shown, shown.contains("精彩热门视频"));
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }
}
