/*
 * Renders classified-item rows as a user would see them. item() builds one listing with fixed
 * fields, and show() attaches an adapter to a RecyclerView laid out at 480×2000 on a bare
 * activity, so text() can read a row by its child index. The first two tests put the
 * house-keeping, recruit and second-hand adapters in one shared delegate feed and check each row's
 * fields and the phone button's guest and signed-in paths. The third checks a consume record above
 * its footer, and the session is cleared after each test.
 */
package com.pelmevex.app20757.classify.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app20757.classify.entity.ClassifyItemEntity;
import com.pelmevex.app20757.classify.entity.MyConsumeEntity;
import com.pelmevex.app20757.classify.entity.VarInListEntity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import lib.common.user.session.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ClassifyRowsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void signOut() {
        // Backend.signIn in one test fills the shared session, so it is reset to keep the next
        // test a guest.
        UserSession.getInstance().setUserDataEntity(null);
    }

    private static VarInListEntity.Var<String> var(String value) {
        return new VarInListEntity.Var<>(value);
    }

    private static ClassifyItemEntity item(String title) {
        VarInListEntity fields = new VarInListEntity();
        fields.setTitle(var(title));
        fields.setAddress(var("西湖区"));
        fields.setMobile(var("13800000001"));
        fields.setPrice(var("120万"));
        fields.setPosition(var("前台接待"));
        // Empty payment; the recruit row's price text is expected to read 面议, while the
        // second-hand row shows the 120万 price.
        fields.setPayment(var(""));
        fields.setCompany(var("湖畔酒店"));
        fields.setTags(new VarInListEntity.Var<>(Collections.singletonList("急招")));
        VarInListEntity.Image image = new VarInListEntity.Image();
        image.setUrl("http://127.0.0.1/1.jpg");
        fields.setImages(new VarInListEntity.Var<>(Collections.singletonList(image)));
        ClassifyItemEntity entity = new ClassifyItemEntity();
        ClassifyItemEntity.Category category = new ClassifyItemEntity.Category();
        category.setName("家政");
        entity.setCategory(category);
        entity.setVarInList(fields);
        // Expected as the second-hand row's tv_set_top text.
        entity.setOperate_time("3分钟前");
        return entity;
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(0, 0);
        // A height of 2000 pixels lets every row of these tests be laid out, so child index equals
        // adapter position.
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // Assumes the row at that child index is laid out and holds a TextView with that id;
        // otherwise this throws.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theThreeRowKindsRenderTheirOwnLayoutsInOneSharedFeed() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        // The same layout manager is handed to the feed and, through show, set on the list.
        InfoFlowDelegateAdapter feed = new InfoFlowDelegateAdapter(activity, new RecyclerView.RecycledViewPool(), layoutManager);
        feed.getAdapters().addAll(Arrays.asList(new HouseKeepAdapter(activity, item("日常保洁")),
                new RecruitAdapter(activity, item("招聘")), new SecondHouseAdapter(activity, item("湖景两居"))));
        feed.update();
        RecyclerView list = show(feed, layoutManager);

        // Only the end of the house-keeping content is checked, so text placed before the title
        // does not matter.
        assertTrue(text(list, 0, R.id.tv_content).endsWith("日常保洁"));
        assertEquals("前台接待", text(list, 1, R.id.tv_position));
        assertEquals("面议", text(list, 1, R.id.tv_price));
        assertEquals("湖畔酒店", text(list, 1, R.id.tv_company));
        assertEquals("湖景两居", text(list, 2, R.id.tv_content));
        assertEquals("120万", text(list, 2, R.id.tv_price));
        assertEquals("3分钟前", text(list, 2, R.id.tv_set_top));
    }

    @Test
    public void thePhoneButtonAsksAGuestToLogInAndOffersTheCallOnceSignedIn() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        InfoFlowDelegateAdapter feed = new InfoFlowDelegateAdapter(activity, new RecyclerView.RecycledViewPool(), layoutManager);
        feed.getAdapters().add(new HouseKeepAdapter(activity, item("日常保洁")));
        feed.update();
        RecyclerView list = show(feed, layoutManager);

        list.getChildAt(0).findViewById(R.id.iv_phone).performClick();
        // A guest's tap starts the login screen instead of offering a call.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Backend.signIn(1, "xiaoming");
        list.getChildAt(0).findViewById(R.id.iv_phone).performClick();
        // After sign-in the same button shows a dialog carrying the fixture's mobile number.
        assertTrue(Screens.dialogShows("13800000001"));
    }

    @Test
    public void consumeRecordsRenderAboveTheFooter() {
        MyConsumeAdapter adapter = new MyConsumeAdapter(activity);
        MyConsumeEntity.DataBean.FeedBean record = new MyConsumeEntity.DataBean.FeedBean();
        record.setTitle("信息置顶");
        record.setTime("2026-12-01");
        record.setCost("-5.00");
        adapter.appendFeeds(Collections.singletonList(record));
        // The footer state is set after the record is appended; the footer is expected as child 1,
        // right below the single record.
        adapter.setState(1105);
        RecyclerView list = show(adapter, new LinearLayoutManager(activity));

        assertEquals("信息置顶", text(list, 0, R.id.tv_name));
        assertEquals("-5.00", text(list, 0, R.id.tv_right));
        assertEquals(android.view.View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_footer_nomore).getVisibility());
    }
}
