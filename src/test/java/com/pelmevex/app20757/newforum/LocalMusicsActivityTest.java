/*
 * Tests the local-song picker. LocalMusicsActivity reads songs from a media-store provider that
 * setUp registers over a one-row RoboCursor, and a click hands a SongEntity to the callback set on
 * ChooseMusicActivity.Instance. Each test opens the list through navToActivity from a
 * ForumPlateActivity host and builds the started activity by hand. The upload test points the row
 * at a real temp file and needs a signed-in user and a publish config fetched from the local
 * server. The failure test uses an empty PublishInitConfig. publishInitConfig is a shared
 * singleton field, so it is set to null before and after each test.
 */
package com.pelmevex.app20757.newforum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app20757.activity.Forum.ForumPlateActivity;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.newforum.activity.ChooseMusicActivity;
import com.pelmevex.app20757.newforum.activity.LocalMusicsActivity;
import com.pelmevex.app20757.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app20757.support.Backend;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.wangjing.dbhelper.model.SongEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.common.http.HttpClient;
import standin.backend.BackendServer;

/** The device's songs: listed from the media store, a picked one is uploaded and handed back. */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicsActivityTest {

    /**
     * Built when the test instance is created, so each test gets its own host to start the list
     * from.
     */
    private final Activity app = Robolectric.buildActivity(ForumPlateActivity.class).setup().get();
    /**
     * Filled by the picker callback; it stays empty when an upload fails.
     */
    private final List<SongEntity> picked = new ArrayList<>();
    private BackendServer server;
    private RoboCursor songs;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        songs = new RoboCursor();
        // These names must match the columns the activity reads; their order matches the values in
        // each result row.
        songs.setColumnNames(Arrays.asList(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA));
        // One row with a duration of 269000 ms; the path need not exist for the first test, which
        // only reads it back.
        songs.setResults(new Object[][]{{1L, "晴天", "周杰伦", 269000L, "/sdcard/Music/qingtian.mp3"}});
        // Registered under MediaStore.AUTHORITY, so media queries resolve to this provider instead
        // of a real media store.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                // Returns the same cursor whatever the projection or selection, so setResults
                // called later changes what the next query sees.
                return songs;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // The callback is stored statically, which is why each test installs its own list.
        ChooseMusicActivity.Instance.setCallBack(picked::add);
        ForumPublishDataManager.getInstance().publishInitConfig = null;
    }

    @After
    public void tearDown() {
        server.stop();
        HttpClient.setBaseUrl(null);
        ForumPublishDataManager.getInstance().publishInitConfig = null;
    }

    private RecyclerView openList() {
        LocalMusicsActivity.navToActivity(app, Position.FORUM);
        // Built from the intent that navToActivity recorded on the host.
        LocalMusicsActivity activity = Robolectric.buildActivity(LocalMusicsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // Layout creates the child rows that the tests click.
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theDevicesSongsAreListed_andAPickedOneIsHandedBack() {
        RecyclerView list = openList();
        assertEquals(1, list.getAdapter().getItemCount());
        // With publishInitConfig left null, the click hands the song back at once, with no wait
        // needed.
        list.getChildAt(0).performClick();
        assertEquals(1, picked.size());
        assertEquals("/sdcard/Music/qingtian.mp3", picked.get(0).getFilePath());
    }

    @Test
    public void aPickedSong_isUploaded_andItsUrlAnswersItsBytes() throws Exception {
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        // Fetches the publish config for fid 7 from the server and blocks on blockingFirst until
        // it arrives.
        ForumPublishDataManager.getInstance().publishInitConfig =
                HttpClient.getInstance().create(lib.base.core.api.ForumApi.class).getPublishInitConfig(7).blockingFirst().getData();
        java.io.File song = java.io.File.createTempFile("song", ".mp3");
        // Four known bytes, so the uploaded file can be compared with the original byte for byte.
        java.nio.file.Files.write(song.toPath(), new byte[]{1, 2, 3, 4});
        // The row now points at the temp file; the provider returns this cursor on the next query.
        songs.setResults(new Object[][]{{1L, "晴天", "周杰伦", 269000L, song.getPath()}});

        openList().getChildAt(0).performClick();
        // The upload runs asynchronously, so the test waits until the callback has run.
        Backend.idleUntil(() -> !picked.isEmpty());
        assertTrue(picked.get(0).getFileUrl().startsWith(server.baseUrl() + "files/"));
        // Reading the returned URL back shows that the server stored and serves the same bytes.
        try (java.io.InputStream in = new java.net.URL(picked.get(0).getFileUrl()).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, in.readAllBytes());
        }
    }

    @Test
    public void aFailedUpload_saysSo() {
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        // An empty config leads to a failed upload, which the test expects to be reported in a
        // toast.
        ForumPublishDataManager.getInstance().publishInitConfig = new PublishInitConfig();
        openList().getChildAt(0).performClick();
        Backend.idleUntil(() -> "文件上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the callback is not run.
        assertTrue(picked.isEmpty());
    }
}
