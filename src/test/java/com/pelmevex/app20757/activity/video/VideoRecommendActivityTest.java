/*
 * Checks the recommendation screen with a full list and with an empty one. Two entries are put in
 * an intent that is written to a Parcel and read back, and the grid must then hold both and show
 * their like counts. An empty list must show the all-watched texts and leave the grid without an
 * adapter.
 */
package com.pelmevex.app20757.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowHotVideoEntity;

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
    public void theListGoesThroughAParcelledIntentAndShowsInTheGrid() {
        ArrayList<InfoFlowHotVideoEntity.ItemsBean> videos = new ArrayList<>();
        // Two entries with 128 and 64 likes; those numbers are what the rendered text is later
        // searched for.
        for (int likes : new int[]{128, 64}) {
            InfoFlowHotVideoEntity.ItemsBean video = new InfoFlowHotVideoEntity.ItemsBean();
            video.cover = "";
            video.like_num = likes;
            videos.add(video);
        }
        Intent sent = new Intent(RuntimeEnvironment.getApplication(), VideoRecommendActivity.class)
                .putExtra("recommendList", videos);
        // as Android hands an intent to another activity: its extras written to a Parcel and read back
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds to the start before reading; without it createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool only after the intent has been read out of it.
        parcel.recycle();

        VideoRecommendActivity activity = Robolectric.buildActivity(VideoRecommendActivity.class, received).setup().get();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // innerText gathers the text of the whole window, and passing it as the assertion message
        // shows what was on screen when a count is missing.
        String shown = ShadowView.innerText(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("128") && shown.contains("64"));
    }

    @Test
    public void noRecommendationsShowTheAllWatchedState() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecommendActivity.class)
                .putExtra("recommendList", new ArrayList<>());
        VideoRecommendActivity activity = Robolectric.buildActivity(VideoRecommendActivity.class, intent).setup().get();
        String shown = ShadowView.innerText(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("真棒！内容全都看完啦"));
        assertTrue(shown, shown.contains("精彩热门视频"));
        // With nothing to show, no adapter is set on the grid at all, rather than an empty one.
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }
}
