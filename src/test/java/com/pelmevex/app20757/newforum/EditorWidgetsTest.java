/*
 * Builds the post editor's widgets on a ForumPlateActivity host under Robolectric and drives each
 * one directly, without a server. Each test gives a widget its data through showInfo, dealWithData
 * or a callback, then checks the view state or the values passed to the callback. attach builds an
 * attachment of a given type with a local image URL for the cover and grid tests.
 */
package com.pelmevex.app20757.newforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.ForumPlateActivity;
import com.pelmevex.app20757.newforum.widget.AddPicNoteDialog;
import com.pelmevex.app20757.newforum.widget.AddPostItemPopupWindow;
import com.pelmevex.app20757.newforum.widget.ChooseCoverStyleRecycleView;
import com.pelmevex.app20757.newforum.widget.ChooseImagesWithDragRecycleView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The editor's widgets: the picture note, the cover styles, the picture grid and the add-block popup. */
@RunWith(RobolectricTestRunner.class)
public class EditorWidgetsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // The host activity supplies the context and window that the dialog and popup need.
        activity = Robolectric.buildActivity(ForumPlateActivity.class).setup().get();
    }

    /**
     * Only the type and the URL are set; the tests use type 1.
     */
    private static CommonAttachEntity attach(int type) {
        CommonAttachEntity attach = new CommonAttachEntity();
        attach.setType(type);
        attach.setUrl("http://127.0.0.1/a.jpg");
        return attach;
    }

    @Test
    public void thePictureNoteIsCappedAt30Characters() {
        AddPicNoteDialog dialog = new AddPicNoteDialog(activity);
        // showInfo with an empty note has to run before getEdit returns the field the test types
        // into.
        dialog.showInfo("");
        EditText note = dialog.getEdit();
        // 35 characters: the 10-character run three times, then 5 more; the field ends with a
        // length of 30.
        note.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出来的字");
        assertEquals(30, note.getText().length());
    }

    @Test
    public void coverStylesAreEnabledByTheAttachments() {
        ChooseCoverStyleRecycleView view = new ChooseCoverStyleRecycleView(activity);
        List<Integer> chosen = new ArrayList<>();
        List<CommonAttachEntity> two = new ArrayList<>();
        two.add(attach(1));
        two.add(attach(1));
        // Two type-1 attachments with style 0 selected; chosen::add records each style the view
        // reports as picked.
        view.dealWithData(two, 0, chosen::add);
        RecyclerView list = view.findViewById(R.id.recycleview_choose_style);
        // Measure and layout make the RecyclerView create its child views; without them getChildAt
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // Three taps give one callback with value 1, and child 2's name is dimmed to 0.5 alpha
        // when there are two attachments.
        list.getChildAt(2).performClick();
        list.getChildAt(3).performClick();
        list.getChildAt(1).performClick();
        assertEquals(1, chosen.size());
        assertEquals(1, (int) chosen.get(0));
        assertEquals(0.5f, ((TextView) list.getChildAt(2).findViewById(R.id.iv_name)).getAlpha(), 0.01);

    }

    @Test
    public void picturesShowInAFourColumnGrid() {
        ChooseImagesWithDragRecycleView view = new ChooseImagesWithDragRecycleView(activity);
        ForumItemEntity item = new ForumItemEntity();
        item.attaches = new ArrayList<>();
        item.attaches.add(attach(1));
        item.attaches.add(attach(1));
        // With 4 passed in, the grid has 4 columns, and the adapter holds one item for each of the
        // two attachments.
        view.dealWithData(item, 4);
        RecyclerView grid = view.findViewById(R.id.recyclerView);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void thePopupAddsATextBlock() {
        AddPostItemPopupWindow popup = new AddPostItemPopupWindow(activity);
        List<ForumItemEntity> added = new ArrayList<>();
        popup.setCallBack(added::add);
        View anchor = new LinearLayout(activity);
        // The anchor has to be attached to the window through setContentView before showAsDropDown
        // can show the popup.
        activity.setContentView(anchor);
        popup.showAsDropDown(anchor);
        // One click on ll_tu_weng adds one block, of item type 7, with an empty attachment list.
        popup.getContentView().findViewById(R.id.ll_tu_weng).performClick();
        assertEquals(1, added.size());
        assertEquals(7, added.get(0).getItemType());
        assertTrue(added.get(0).attaches.isEmpty());
    }
}
