/*
 * Smoke-tests pages that host content from a third-party SDK: a reading record list, a grid video
 * feed, a full-screen video feed and a collected-videos page. Each test builds the activity
 * through setup and checks that the expected fragment is attached, that the LoadingView is in the
 * right state, or that the finish button closes the page. loadingView finds the LoadingView by
 * walking the window's view tree, so the tests do not need its id.
 */
package com.pelmevex.app20757.activity.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.wedgit.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shared.base.thirdparty.pangolin.video.VideoManager;

@RunWith(RobolectricTestRunner.class)
public class ContentSdkPagesTest {

    /**
     * A depth-first search. It returns the view itself if it is a LoadingView, otherwise the first
     * match among its children in index order, or null when the subtree has none.
     */
    private static LoadingView loadingView(View view) {
        if (view instanceof LoadingView) {
            return (LoadingView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LoadingView found = loadingView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static LoadingView loadingView(Activity activity) {
        return loadingView(activity.getWindow().getDecorView());
    }

    @Test
    public void noReadingRecordsShowTheEmptyState() {
        NovelReadRecordActivity activity = Robolectric.buildActivity(NovelReadRecordActivity.class).setup().get();
        LoadingView loading = loadingView(activity);
        // With no reading records the loading view is showing, with its empty-state text.
        assertTrue(loading.isShowing());
        assertEquals("暂无内容", loading.getTextEmpty().getText().toString());
        activity.findViewById(R.id.finish_novel_record).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridVideoShowsTheSdkFeedAndReleasesItOnDestroy() {
        ActivityController<PangolinGridVideoActivity> controller = Robolectric.buildActivity(PangolinGridVideoActivity.class).setup();
        PangolinGridVideoActivity activity = controller.get();
        // The SDK feed fragment is placed in grid_frame.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.grid_frame));
        LoadingView loading = loadingView(activity);
        assertTrue(loading.isShowing());
        // The loading view stays shown, with its empty text visible, while the feed fragment is
        // hosted.
        assertEquals(View.VISIBLE, loading.getTextEmpty().getVisibility());

        // Destroying the activity removes the fragment that VideoManager held under the key
        // "PangolinGridVideoActivity".
        controller.destroy();
        assertNull(VideoManager.getInstance().getFragment("PangolinGridVideoActivity"));
    }

    @Test
    public void fullAndCollectVideoHostTheSdkFragments() {
        PangolinFullVideoActivity full = Robolectric.buildActivity(PangolinFullVideoActivity.class).setup().get();
        assertNotNull(full.getSupportFragmentManager().findFragmentById(R.id.draw_style1_frame));

        UserCollectVideoActivity collect = Robolectric.buildActivity(UserCollectVideoActivity.class).setup().get();
        // The collect page adds its fragment under the tag "favouriteVide" rather than into a
        // container id.
        assertNotNull(collect.getSupportFragmentManager().findFragmentByTag("favouriteVide"));
        assertEquals("我的收藏", ((TextView) collect.findViewById(R.id.title_collect_video)).getText().toString());
        collect.findViewById(R.id.finish_collect_video).performClick();
        assertTrue(collect.isFinishing());
    }
}
