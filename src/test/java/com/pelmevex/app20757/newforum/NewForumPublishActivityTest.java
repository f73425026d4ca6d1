/*
 * Tests NewForumPublishActivity through its static navTo starters against a local backend. open
 * runs a starter on a ForumPlateActivity host, builds the recorded intent into the editor, and
 * waits until publishForumTitle shows the forum name loaded from the server. The tests cover a new
 * post, a draft reopened from DraftHelper, a draft whose forum 999 fails to load, editing post
 * 101, the emoji panel and the summary screen, recreation of the screen, and the real-name gate.
 * Saving goes through onBackPressed and the OK button of the Custom2btnDialog that follows, after
 * which drafts are read back from DraftHelper. Each test first signs in user 1, with face-auth
 * status 0 except in the gate test, which uses 4.
 */
package com.pelmevex.app20757.newforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app20757.activity.Forum.ForumPlateActivity;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.NewDraftEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lib.base.core.draft.DraftHelper;
import lib.common.http.HttpClient;
import standin.backend.BackendServer;

/** The post editor, opened through its own starts, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewForumPublishActivityTest {

    private BackendServer server;
    /**
     * Every starter is called on this host, and the editor's intent is taken from its shadow.
     */
    private final Activity app = Robolectric.buildActivity(ForumPlateActivity.class).setup().get();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    private NewForumPublishActivity open(Runnable start) {
        // The Runnable must start the editor from app; if it does not, the next line gets null and
        // the build fails.
        start.run();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<NewForumPublishActivity> controller = Robolectric.buildActivity(NewForumPublishActivity.class, intent).setup();
        NewForumPublishActivity activity = controller.get();
        // A non-empty forum title shows that the forum load has come back; before that, the list
        // and types are not yet filled.
        Backend.idleUntil(() -> activity.publishForumTitle.getText().length() > 0);
        return activity;
    }

    private EditText firstContent(NewForumPublishActivity activity) {
        RecyclerView list = activity.recyclerView;
        list.measure(0, 0);
        // Layout creates the row views; child 1 is the first row that holds et_content in these
        // tests.
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(1).findViewById(R.id.et_content);
    }

    @Test
    public void newPost_loadsTheForum_andBackSavesItAsADraft() {
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        NewForumPublishActivity activity = open(() -> NewForumPublishActivity.navToActivityWithFid(app, 7));

        assertEquals("本地生活", activity.publishForumTitle.getText().toString());
        // Forum 7 comes back from the server with this name and two types in typesBeanAdapter.
        assertEquals(2, activity.typesBeanAdapter.getItemCount());
        ((EditText) activity.findViewById(R.id.et_title)).setText("新帖标题");
        firstContent(activity).setText("正文内容");

        // Back raises the save dialog; its OK button saves the draft and finishes the editor.
        activity.onBackPressed();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        dialog.getOkButton().performClick();

        // Reads back the drafts for 0; exactly one is expected, with the title, content and forum
        // name kept as separate fields.
        List<NewDraftEntity> drafts = DraftHelper.getDrafts(0);
        assertEquals(1, drafts.size());
        assertEquals("新帖标题", drafts.get(0).getTitle());
        assertEquals("正文内容", drafts.get(0).getContent());
        assertEquals("本地生活", drafts.get(0).getForumName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDraft_opensWithItsContent_andSavingAgainKeepsOneDraft() {
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        PublishForumPageData page = new PublishForumPageData();
        page.target_fid = 7;
        page.title = "草稿标题";
        // A type 7 block, the same item type the add-block popup creates, holding the draft's
        // text.
        com.qianfanyun.base.entity.forum.newforum.ForumItemEntity item = new com.qianfanyun.base.entity.forum.newforum.ForumItemEntity();
        item.setType(7);
        item.content = "草稿内容";
        item.attaches = new java.util.ArrayList<>();
        page.items_data.add(item);
        // The page JSON goes in as the publish data, while the title, content, fid "7" and forum
        // name are also passed separately.
        DraftHelper.saveDraft(-1L, 0, "1", page.title, item.content, 0, "7", "本地生活", 0, "", JSON.toJSONString(page), 2);
        NewDraftEntity draft = DraftHelper.getDrafts(0).get(0);

        // Reopening uses the stored draft, so its title and first content are expected back in the
        // editor.
        NewForumPublishActivity activity = open(() -> NewForumPublishActivity.navToActivityFromDraft(app, draft));
        assertEquals("草稿标题", ((TextView) activity.findViewById(R.id.et_title)).getText().toString());
        assertEquals("草稿内容", firstContent(activity).getText().toString());

        firstContent(activity).setText("改过的内容");
        activity.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        List<NewDraftEntity> drafts = DraftHelper.getDrafts(0);
        // Still one draft after the second save, so the reopened draft is overwritten rather than
        // copied; the change is read from its publish JSON.
        assertEquals(1, drafts.size());
        assertEquals("改过的内容", JSON.parseObject(drafts.get(0).getPublishJson(), PublishForumPageData.class).items_data.get(0).content);
    }

    @Test
    public void aDraftOfAForumThatIsGone_saysItsLoadFailed() {
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        PublishForumPageData page = new PublishForumPageData();
        // The server returns no forum for 999, so the editor's forum load fails.
        page.target_fid = 999;
        DraftHelper.saveDraft(-1L, 0, "1", "草稿标题", "", 0, "999", "旧版块", 0, "", JSON.toJSONString(page), 2);
        NewForumPublishActivity.navToActivityFromDraft(app, DraftHelper.getDrafts(0).get(0));
        // There is no wait on the title here, because the load never fills it; the test waits for
        // the failure text ending in (1) instead.
        NewForumPublishActivity activity = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Backend.idleUntil(() -> Screens.shows(activity.getWindow().getDecorView(), "加载失败(1)"));
    }

    @Test
    public void editingAPost_loadsItFromTheServer() {
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        // Post 101 is loaded from the server, and its title and first block fill the editor.
        NewForumPublishActivity activity = open(() -> NewForumPublishActivity.navToActivityWithTid(app, 101));
        assertEquals("周末去哪儿玩", ((TextView) activity.findViewById(R.id.et_title)).getText().toString());
        assertEquals("求推荐周末带孩子去的地方", firstContent(activity).getText().toString());
    }

    @Test
    public void theEmojiPanelTypesIntoTheText_andTheSummaryComesBack() {
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        NewForumPublishActivity activity = open(() -> NewForumPublishActivity.navToActivityWithFid(app, 7));
        EditText content = firstContent(activity);
        // The content field gets focus first, so the emoji is typed into it and not into the
        // title.
        content.requestFocus();
        activity.findViewById(R.id.iv_emoje).performClick();
        assertEquals(android.view.View.VISIBLE, activity.expression_view.getVisibility());
        // Idling the main looper lets the pager build its pages before the first cell is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.emoji_viewpager);
        android.view.ViewGroup page = (android.view.ViewGroup) pager.getChildAt(0);
        ((TextView) page.getChildAt(0)).performClick();
        // The field was empty before, so it now holds only the first cell's text.
        assertEquals("\uD83D\uDE00", content.getText().toString());

        // iv_zaiyao starts SummaryActivity, which is built by hand from the recorded intent.
        activity.findViewById(R.id.iv_zaiyao).performClick();
        Intent summary = shadowOf(activity).getNextStartedActivity();
        com.pelmevex.app20757.newforum.activity.SummaryActivity summaryActivity =
                Robolectric.buildActivity(com.pelmevex.app20757.newforum.activity.SummaryActivity.class, summary).setup().get();
        ((EditText) summaryActivity.findViewById(R.id.et_summary)).setText("一段足够长的帖子摘要，超过十六个字了");
        summaryActivity.findViewById(R.id.btn_confirm).performClick();
        activity.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        PublishForumPageData saved = JSON.parseObject(DraftHelper.getDrafts(0).get(0).getPublishJson(), PublishForumPageData.class);
        assertEquals("一段足够长的帖子摘要，超过十六个字了", saved.summary);
    }

    @Test
    public void theEmojiPanelStillTypesAfterTheScreenIsRecreated() {
        ForumPublishTestSupport.signInWithSession(server, 1, 0);
        NewForumPublishActivity.navToActivityWithFid(app, 7);
        // The controller is kept so the test can recreate the screen later.
        ActivityController<NewForumPublishActivity> controller = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Backend.idleUntil(() -> controller.get().publishForumTitle.getText().length() > 0);
        firstContent(controller.get()).requestFocus();
        // The panel is opened once before recreation, so the rebuilt screen starts from a state
        // where it had been used.
        controller.get().findViewById(R.id.iv_emoje).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Recreate destroys the screen and builds a new one; controller.get() now returns the new
        // instance, and the old views are no longer used.
        controller.recreate();
        NewForumPublishActivity activity = controller.get();
        // The new instance loads the forum again, so the test waits for its title before using its
        // list.
        Backend.idleUntil(() -> activity.publishForumTitle.getText().length() > 0);
        EditText content = firstContent(activity);
        content.requestFocus();
        activity.findViewById(R.id.iv_emoje).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.emoji_viewpager);
        ((TextView) ((android.view.ViewGroup) pager.getChildAt(0)).getChildAt(0)).performClick();
        // The rebuilt panel still types the first emoji into the focused field.
        assertEquals("\uD83D\uDE00", content.getText().toString());
    }

    @Test
    public void theRealNameGate_keepsAForbiddenUserOut() {
        // A face-auth status of 4 should block this user.
        ForumPublishTestSupport.signInWithSession(server, 1, 4);
        NewForumPublishActivity.navToActivityWithFid(app, 7);
        // No editor is started; the user gets a toast mentioning real-name verification instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("实名认证"));
    }
}
