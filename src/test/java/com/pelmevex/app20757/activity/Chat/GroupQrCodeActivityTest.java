/*
 * Exercises GroupQrCodeActivity's save and share buttons, both before its QR image has loaded and
 * after. open() starts the activity with group name, description and QR URL extras. snackbarText()
 * drains the main looper, then searches the decor view tree depth-first for the Material
 * snackbar's text. The first test passes no URL, so both buttons only report that the code is
 * loading. The second writes a real PNG, waits for the bitmap, and checks that the saved file, the
 * snackbar's view action and the share chooser all use one FileProvider content URI.
 */
package com.pelmevex.app20757.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Backend;
import com.platform.base.PathConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import shared.app.core.util.PageNavigator;

@RunWith(RobolectricTestRunner.class)
public class GroupQrCodeActivityTest {

    private GroupQrCodeActivity open(String qrCodeUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class);
        intent.putExtra("group_name", "同城交友群");
        intent.putExtra("group_desc", "周末一起爬山");
        intent.putExtra("qrcode_url", qrCodeUrl);
        return Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
    }

    /** The text of the snackbar shown over the screen, once the main looper has run. */
    private static String snackbarText(View view) {
        // Runs posted main-thread work, such as showing the snackbar, before the tree is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return findSnackbarText(view);
    }

    /**
     * Returns the text of the first view, depth-first, whose id is snackbar_text, or null when the
     * tree has none; leaves with other ids end their branch.
     */
    private static String findSnackbarText(View view) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findSnackbarText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Test
    public void saveAndShareWaitForTheQrCode() {
        // A null URL means no image ever loads, so neither button has anything to save or share.
        GroupQrCodeActivity activity = open(null);
        assertEquals("同城交友群", ((TextView) activity.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("周末一起爬山", ((TextView) activity.findViewById(R.id.tv_group_desc)).getText().toString());

        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("二维码加载中~", snackbarText(activity.getWindow().getDecorView()));
        activity.findViewById(R.id.tv_share).performClick();
        assertEquals("二维码加载中~", snackbarText(activity.getWindow().getDecorView()));
        // Neither click may have started an activity, so no share chooser was opened.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveWritesTheCardAndShareSendsIt() throws Exception {
        // A 40x40 solid black PNG in the cache dir acts as the QR image, handed over as a file
        // URI.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        Bitmap qr = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        qr.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(png)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GroupQrCodeActivity activity = open(Uri.fromFile(png).toString());
        ImageView qrView = activity.findViewById(R.id.sdv_qrcode);
        // Saving needs the decoded bitmap, so the test waits until the image view's drawable is a
        // BitmapDrawable.
        Backend.idleUntil(() -> qrView.getDrawable() instanceof BitmapDrawable);

        activity.findViewById(R.id.tv_save).performClick();
        // PICTURE_DIR must then hold exactly one non-empty file whose name starts with QR_CODE;
        // listFiles() returns null if the directory is absent, which fails here with a
        // NullPointerException.
        File[] saved = new File(PathConfig.PICTURE_DIR).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("QR_CODE") && saved[0].length() > 0);
        assertEquals("保存成功", snackbarText(activity.getWindow().getDecorView()));
        // The expected share URI is built through FileProvider with PageNavigator's authority,
        // giving a content URI rather than a file one.
        Uri shared = FileProvider.getUriForFile(activity, PageNavigator.FILE_AUTHORITY, saved[0]);
        assertEquals("content", shared.getScheme());

        // The snackbar action must open the saved image as ACTION_VIEW on that content URI, with
        // read permission granted to the receiver.
        activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(shared, view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Share wraps an ACTION_SEND intent in a chooser; the inner intent sits in EXTRA_INTENT
        // and carries the same URI as EXTRA_STREAM.
        activity.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shared, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
