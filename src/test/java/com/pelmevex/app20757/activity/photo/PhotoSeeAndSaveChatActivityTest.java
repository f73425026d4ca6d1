/*
 * Tests the chat picture viewer against a local backend that serves PNG files under photo/. open
 * launches the viewer as a chat screen would: it calls navToActivity from a plain host activity,
 * takes the intent that call started, and builds the viewer from it. Each photo entry has a
 * preview src and an optional big_src. The tests follow the original bar from showing the real
 * size, through a percentage, to a finished or failed download, and check that tapping a page
 * closes the viewer.
 */
package com.pelmevex.app20757.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.pelmevex.app20757.support.Backend;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.base.util.file.FileSizeUtil;
import lib.common.http.HttpClient;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoSeeAndSaveChatActivityTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    /**
     * Builds an entry with a preview URL and an original URL. A null bigSrc means the entry has no
     * original.
     */
    private static PhotoPreviewEntity photo(String src, String bigSrc) {
        PhotoPreviewEntity entity = new PhotoPreviewEntity();
        entity.src = src;
        entity.big_src = bigSrc;
        return entity;
    }

    /**
     * The host activity exists only to capture the intent that navToActivity starts, and the last
     * argument is true in every test.
     */
    private PhotoSeeAndSaveChatActivity open(List<PhotoPreviewEntity> photos, int position) {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoSeeAndSaveChatActivity.navToActivity(chat, photos, position, true);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        return Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, intent).setup().get();
    }

    @Test
    public void theOriginalBarShowsItsRealSizeAndDownloadsIt() {
        String base = server.baseUrl();
        List<PhotoPreviewEntity> photos = new ArrayList<>();
        photos.add(photo(base + "photo/chat-1-small.png", base + "photo/chat-1.png"));
        PhotoSeeAndSaveChatActivity activity = open(photos, 0);
        // The indicator shows the position plus one over the count, so position 0 of one photo
        // gives "1/1".
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.tv_photo_indicator)).getText().toString());

        TextView state = activity.findViewById(R.id.tv_state);
        // The label gets its size once the viewer has looked up the original, so the test waits
        // for the prefix to appear.
        Backend.idleUntil(() -> state.getText().toString().startsWith("查看原图"));
        // The expected size is the byte count of the same URL fetched directly, formatted with the
        // same FileSizeUtil.format.
        long realSize = pngSize(base + "photo/chat-1.png");
        assertEquals("查看原图(" + FileSizeUtil.format(realSize) + ")", state.getText().toString());

        activity.findViewById(R.id.rl_orignal).performClick();
        // Waits until the entry's state field reaches 2. At that point the cached file has the
        // original's byte length and getDownLoadPic returns the original URL.
        Backend.idleUntil(() -> photos.get(0).state == 2);
        String cached = ((PhotoSeeAndSaveChatAdapter) ((ViewPager) activity.findViewById(R.id.viewpager_photo)).getAdapter())
                .getCachePath(photos.get(0).big_src);
        assertEquals(realSize, new File(cached).length());
        assertEquals(photos.get(0).big_src, photos.get(0).getDownLoadPic());
    }

    @Test
    public void aFailedOriginalDownloadCanBeTappedAgain() {
        List<PhotoPreviewEntity> photos = new ArrayList<>();
        // big_src names a file the server does not have, so the download fails.
        photos.add(photo(server.baseUrl() + "photo/chat-1-small.png", server.baseUrl() + "photo/gone.png"));
        PhotoSeeAndSaveChatActivity activity = open(photos, 0);
        TextView state = activity.findViewById(R.id.tv_state);
        // Without a known size, the label shows the bare text.
        Backend.idleUntil(() -> state.getText().toString().equals("查看原图"));

        activity.findViewById(R.id.rl_orignal).performClick();
        // A tap shows 0% at once. After the failure the label returns to the bare text, and a
        // second tap starts the download again.
        assertEquals("0%", state.getText().toString());
        Backend.idleUntil(() -> state.getText().toString().equals("查看原图"));
        activity.findViewById(R.id.rl_orignal).performClick();
        assertEquals("0%", state.getText().toString());
    }

    /**
     * Fetches the URL with a separate OkHttp client and returns the body's length. An IOException
     * fails the test.
     */
    private static long pngSize(String url) {
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body().bytes().length;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aTapOnAPageClosesTheViewer() {
        List<PhotoPreviewEntity> photos = new ArrayList<>();
        photos.add(photo(server.baseUrl() + "photo/chat-2.png", null));
        PhotoSeeAndSaveChatActivity activity = open(photos, 0);
        // With no big_src the original bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_orignal).getVisibility());
        // A down and an up at the same point 10 ms apart make a single tap. The main looper is
        // then advanced one second so any delayed tap handling runs before the finishing check.
        activity.findViewById(R.id.image).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        activity.findViewById(R.id.image).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
