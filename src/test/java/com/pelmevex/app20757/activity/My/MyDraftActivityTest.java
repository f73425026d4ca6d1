/*
 * Drives the drafts screen under Robolectric against a local BackendServer. Drafts are seeded
 * through DraftHelper and upload tasks through the UploadTaskManager singleton before a tab is
 * opened. Every test except the signed-out one signs in with ForumPublishTestSupport, opens the
 * screen with open(), then lays out the tab's list with list() so there are rows to read and
 * click. Publishing and reloading finish later, so the tests wait with Backend.idleUntil on the
 * draft store or the adapter count before asserting. tearDown undoes the shared state: the server,
 * the HttpClient base URL and the task list.
 */
package com.pelmevex.app20757.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.ForumPlateActivity;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.My.wallet.PayActivity;
import com.pelmevex.app20757.newforum.ForumPublishTestSupport;
import com.pelmevex.app20757.support.Backend;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import common.app.core.upload.FileUploadTask;
import common.app.core.upload.PublishForumTask;
import common.app.core.upload.UploadTask;
import common.app.core.upload.UploadTaskManager;
import lib.base.core.draft.DraftHelper;
import lib.common.http.HttpClient;
import standin.backend.BackendServer;

/** The drafts box: its three tabs, publishing a draft and cancelling an upload. */
@RunWith(RobolectricTestRunner.class)
public class MyDraftActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // setBaseUrl is static, so clearing it keeps one test's server address from reaching the
        // next.
        HttpClient.setBaseUrl(null);
        // The manager is a singleton, so without this the task added in the cancel test would
        // still be listed when a later test opens the uploading tab.
        UploadTaskManager.getInstance().taskList.clear();
    }

    /**
     * Stores a one-item draft for forum fid and returns DraftHelper's result, which no test uses.
     * The page JSON and the draft's own fid string both carry fid, and the item's content is
     * derived from the title. The state picks the tab: state 0 drafts are read by getDrafts(0) and
     * listed on tab 0, state 3 drafts on the failed tab 2.
     */
    private static long saveDraft(int fid, String title, int state) {
        PublishForumPageData page = new PublishForumPageData();
        page.target_fid = fid;
        page.title = title;
        ForumItemEntity item = new ForumItemEntity();
        item.setType(7);
        item.content = title + "的内容";
        item.attaches = new ArrayList<>();
        page.items_data.add(item);
        return DraftHelper.saveDraft(-1L, 0, "1", title, item.content, state, "" + fid, "", 0, "", JSON.toJSONString(page), 2);
    }

    /**
     * The tab is chosen by the TABINDEX extra. Idling the main looper lets work posted during
     * creation run before the test looks at the screen.
     */
    private static MyDraftActivity open(int tab) {
        Intent intent = new Intent().putExtra(MyDraftActivity.TABINDEX, tab);
        MyDraftActivity activity = Robolectric.buildActivity(MyDraftActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Takes the tab's fragment from the activity's fragments list and forces a measure and a
     * 1080x1920 layout. Without a layout pass the RecyclerView has no child views, and getChildAt
     * would return null.
     */
    private static RecyclerView list(MyDraftActivity activity, int tab) {
        View page = activity.fragments.get(tab).getView();
        RecyclerView list = ((com.qianfanyun.qfui.recycleview.PullRefreshRecycleView) page.findViewById(R.id.pull_recyclerView)).getRecycleView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * row is a child index, so it matches the adapter position only while the list is unscrolled.
     */
    private static String rowTitle(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_draft_title)).getText().toString();
    }

    @Test
    public void signedOut_opensTheLogin() {
        // Nobody is signed in, so even the default tab sends the user to the login screen and
        // closes the drafts box.
        MyDraftActivity activity = open(0);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theWaitingTab_listsTheLocalDrafts_andPublishingOneOpensTheForum() {
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        saveDraft(7, "待发布的帖子", 0);
        MyDraftActivity activity = open(0);
        RecyclerView list = list(activity, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("待发布的帖子", rowTitle(list, 0));

        list.getChildAt(0).findViewById(R.id.tv_draft_publish).performClick();
        // The draft leaves the state-0 store once publishing goes ahead, so an empty getDrafts(0)
        // marks that point.
        Backend.idleUntil(() -> DraftHelper.getDrafts(0).isEmpty());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), started.getComponent().getClassName());
        // The forum screen gets the draft's fid as a string, so the 7 passed to saveDraft arrives
        // as "7".
        assertEquals("7", started.getStringExtra("fid"));
        // list() is called again to lay out the rows after the adapter changed.
        assertEquals(0, list(activity, 0).getAdapter().getItemCount());
    }

    @Test
    public void aForumWithAPrice_publishesOnlyOnAPaidResult() {
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        // Forum 9 is the one this test expects to need payment; forum 7 in the test above
        // publishes straight away.
        saveDraft(9, "要付费的帖子", 0);
        MyDraftActivity activity = open(0);
        list(activity, 0).getChildAt(0).findViewById(R.id.tv_draft_publish).performClick();
        // Waits until the publish flow has started its next screen, which must be the pay screen.
        Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());

        // The payment stand-in answers unpaid: the draft stays.
        Robolectric.buildActivity(PayActivity.class, pay).setup();
        assertEquals(1, DraftHelper.getDrafts(0).size());
        // Nothing is started either: the forum screen must not open on an unpaid result.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // This test treats 9000 on the app bus as the paid result. The draft is removed and the
        // forum screen is started within the post itself, with no idling between.
        MyApplication.getBus().post(new PayResultEvent(9000));
        assertEquals(0, DraftHelper.getDrafts(0).size());
        assertEquals(ForumPlateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A later payment (another order) no longer completes this publish.
        MyApplication.getBus().post(new PayResultEvent(9000));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theFailedTab_listsTheServersDraftsThenTheLocalOnes() {
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        // State 3 puts this local draft on the failed tab; the other expected row comes from the
        // server.
        saveDraft(7, "本地失败的帖子", 3);
        MyDraftActivity activity = open(2);
        // The tab fills from the server, so the count is awaited; list() runs inside the condition
        // so each check lays out the current rows.
        Backend.idleUntil(() -> list(activity, 2).getAdapter().getItemCount() == 2);
        RecyclerView list = list(activity, 2);
        assertEquals("被退回的帖子", rowTitle(list, 0));
        assertEquals("本地失败的帖子", rowTitle(list, 1));

        // A file event refreshes the tab: it loads again and shows the draft saved since.
        saveDraft(8, "又一个失败的帖子", 3);
        MyApplication.getBus().post(new FileEntity());
        Backend.idleUntil(() -> list(activity, 2).getAdapter().getItemCount() == 3);
        // The server's draft stays at row 0, and the newer local draft comes before the older one
        // at row 1.
        assertEquals("又一个失败的帖子", rowTitle(list(activity, 2), 1));
    }

    @Test
    public void cancellingAnUpload_asksFirst_thenStopsItsFiles() {
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        PublishForumPageData page = new PublishForumPageData();
        FileEntity file = new FileEntity();
        file.setPath("/sdcard/a.jpg");
        page.uploadFiles.add(file);
        // A second file with no path; together with the first, the tip counts two files.
        page.uploadFiles.add(new FileEntity());
        PublishForumTask task = new PublishForumTask(page);
        UploadTaskManager.getInstance().taskList.add(task);

        MyDraftActivity activity = open(1);
        RecyclerView list = list(activity, 1);
        // 0 of 2: neither file has finished when the row first shows.
        assertEquals("正在上传中（0/2)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_progress_tip)).getText().toString());

        list.getChildAt(0).findViewById(R.id.cancel).performClick();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the prompt without cancelling, so the task keeps uploading.
        dialog.getNegativeButton().performClick();
        assertEquals(UploadTask.STATE_UPLOADING, task.getTaskState());

        list.getChildAt(0).findViewById(R.id.cancel).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        assertEquals(UploadTask.STATE_CANCELLED, task.getTaskState());
        // Cancelling must stop each per-file upload of the publish, not only the publish task
        // itself.
        for (FileUploadTask fileTask : task.getFileUploadTasks()) {
            assertTrue(fileTask.stopped);
        }
        // The cancelled task no longer appears on the uploading tab.
        assertEquals(0, list(activity, 1).getAdapter().getItemCount());
    }
}
