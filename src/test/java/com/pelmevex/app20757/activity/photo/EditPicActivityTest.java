/*
 * Exercises the picture editor on a 200 by 100 PNG that is written to the app cache before each
 * test and passed as the path extra. The result callback is registered in CallbackHolder and
 * appends each returned path to handedBack, so a test can check what the editor hands back when it
 * finishes. Tests switch modes with the toolbar buttons and draw with synthetic touch events on
 * the IMGView. They then inspect the mode, which panels are visible, the undo icon's resource and
 * the bitmap the view saves.
 */
package com.pelmevex.app20757.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app20757.activity.photo.editpic.core.IMGMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import lib.app.core.activity.photo.editpic.view.IMGView;
import lib.base.common.photo.select.holder.CallbackHolder;

@RunWith(RobolectricTestRunner.class)
public class EditPicActivityTest {

    /**
     * Holds the paths passed to the editor's callback, in call order.
     */
    private final List<String> handedBack = new ArrayList<>();
    private EditPicActivity activity;
    private IMGView imgView;

    @Before
    public void openEditor() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        // The picture is 200 wide and 100 high, so a 90-degree rotation shows up as swapped
        // dimensions in the crop tests.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The callback is registered before the activity is built, so finishing has somewhere to
        // hand the saved path.
        CallbackHolder.set(handedBack::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPicActivity.class)
                .putExtra("path", picture.getPath());
        activity = Robolectric.buildActivity(EditPicActivity.class, intent).setup().get();
        imgView = activity.findViewById(R.id.img_view);
    }

    /**
     * A down, a move and an up with the same timestamps draw one line in the current mode. In
     * doodle mode this adds one undoable step.
     */
    private void stroke() {
        long now = SystemClock.uptimeMillis();
        imgView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        imgView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 30, 0));
        imgView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    /**
     * Returns the resource id the undo button's drawable was created from, which the tests compare
     * against the enabled and plain undo mipmaps.
     */
    private int undoIcon() {
        return shadowOf(((ImageView) activity.findViewById(R.id.btn_undo)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void doodleUndoAndFinishHandBackTheJpeg() {
        activity.findViewById(R.id.tuya).performClick();
        stroke();
        // After one stroke the undo icon switches to the enabled one, and undoing that only stroke
        // switches it back.
        assertEquals(R.mipmap.edip_pic_cancel_enable, undoIcon());
        activity.findViewById(R.id.btn_undo).performClick();
        assertEquals(R.mipmap.edip_pic_cancel, undoIcon());

        // Finishing saves the picture and passes exactly one path to the callback. That file has a
        // .jpg name, is not empty, and the editor closes.
        activity.findViewById(R.id.tv_last_finish).performClick();
        assertEquals(1, handedBack.size());
        File written = new File(handedBack.get(0));
        assertTrue(written.getName().endsWith(".jpg"));
        assertTrue(written.length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheActiveModeAgainTurnsItOff() {
        View doodle = activity.findViewById(R.id.tuya);
        View doodlePanel = activity.findViewById(R.id.ll_doodle);
        doodle.performClick();
        assertEquals(IMGMode.DOODLE, imgView.getMode());
        assertTrue(doodle.isSelected());
        assertEquals(View.VISIBLE, doodlePanel.getVisibility());

        // Choosing another mode switches to it directly and swaps which panel is shown.
        activity.findViewById(R.id.tv_mask).performClick();
        assertEquals(IMGMode.MOSAIC, imgView.getMode());
        assertEquals(View.GONE, doodlePanel.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_mosaic).getVisibility());

        // Tapping the current mode again sets the mode to NONE and hides its panel.
        activity.findViewById(R.id.tv_mask).performClick();
        assertEquals(IMGMode.NONE, imgView.getMode());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_mosaic).getVisibility());
    }

    @Test
    public void clipSwapsTheMenuAndCropsThePicture() {
        // Clip hides the main menu and shows the clip bar until the clip is confirmed.
        activity.findViewById(R.id.tv_club).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_clip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_menu).getVisibility());
        // One rotation turns the 200x100 picture into 100x200. Confirming without a drag keeps the
        // whole picture, so the saved bitmap is 100 wide and 200 high.
        activity.findViewById(R.id.iv_rotate).performClick();
        activity.findViewById(R.id.iv_club_finish).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_menu).getVisibility());
        Bitmap clipped = imgView.saveBitmap();
        assertEquals(100, clipped.getWidth());
        assertEquals(200, clipped.getHeight());
    }

    @Test
    public void aCropDraggedAfterARotationIsTheOneApplied() {
        activity.findViewById(R.id.tv_club).performClick();
        activity.findViewById(R.id.iv_rotate).performClick();
        // Screen pixels per picture pixel when the unrotated 200 by 100 picture is fitted into the
        // view. It converts picture offsets into view coordinates around the view centre.
        float scale = Math.min(imgView.getWidth() / 200f, imgView.getHeight() / 100f);
        float x = imgView.getWidth() / 2f;
        float y = imgView.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A press and a release 40 and 20 picture pixels either side of the centre mark an 80 by
        // 40 area. The saved bitmap must have that size rather than the full rotated picture.
        imgView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - 40 * scale, y - 20 * scale, 0));
        imgView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + 40 * scale, y + 20 * scale, 0));
        activity.findViewById(R.id.iv_club_finish).performClick();
        Bitmap clipped = imgView.saveBitmap();
        assertEquals(80, clipped.getWidth());
        assertEquals(40, clipped.getHeight());
    }

    @Test
    public void noPictureKeepsTheEditorOpenWithAToast() {
        // Started without a path extra, so there is no picture to save.
        ActivityController<EditPicActivity> controller = Robolectric.buildActivity(EditPicActivity.class).setup();
        controller.get().findViewById(R.id.tv_last_finish).performClick();
        // Finishing then shows a failure toast and leaves the editor open.
        assertEquals("保存编辑图片失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!controller.get().isFinishing());
        controller.destroy();
        // Destroying the editor leaves the callback holder empty.
        assertNull(CallbackHolder.get());
    }
}
