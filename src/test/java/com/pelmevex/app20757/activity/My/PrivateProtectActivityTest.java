/*
 * Checks the privacy settings screen. Its search-history switch writes a flag to the default MMKV
 * store, and its permission list reports each permission's grant state and refreshes it on resume.
 * Camera is granted before launch, so the list starts with one granted row and one that is not.
 */
package com.pelmevex.app20757.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app20757.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivateProtectActivityTest {

    /**
     * Needs a laid-out list; findViewHolderForAdapterPosition returns null for rows that are not
     * bound.
     */
    private static String rowState(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_right)).getText().toString();
    }

    @Test
    public void switchesAreStoredAndPermissionRowsShowTheirState() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA);
        org.robolectric.android.controller.ActivityController<PrivateProtectActivity> controller =
                Robolectric.buildActivity(PrivateProtectActivity.class).setup().visible();
        PrivateProtectActivity activity = controller.get();

        activity.findViewById(R.id.search_history_toggle).performClick();
        // Only the search flag is set; the read-history flag stays at its default.
        assertTrue(MMKV.defaultMMKV().getBoolean("not_save_search_history", false));
        assertFalse(MMKV.defaultMMKV().getBoolean("not_save_read_history", false));
        activity.findViewById(R.id.search_history_toggle).performClick();
        // The default passed is true, so false here proves the second click stored false rather
        // than leaving the key unset.
        assertFalse(MMKV.defaultMMKV().getBoolean("not_save_search_history", true));

        RecyclerView list = activity.findViewById(R.id.permission_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals(5, list.getAdapter().getItemCount());
        // Row 0 is the storage permission, not granted yet; row 1 shows the camera permission
        // granted above.
        assertEquals("去设置", rowState(list, 0));
        assertEquals("已开启", rowState(list, 1));

        // Granted in the system settings that a row opens: the row shows it on return.
        controller.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Resuming makes the screen read the permissions again, and the list is laid out again so
        // the rebound row can be read.
        controller.resume();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals("已开启", rowState(list, 0));

        // The guide entry must start PersonInfoGuideActivity.
        activity.findViewById(R.id.person_info_guide_entry).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonInfoGuideActivity.class.getName(), next.getComponent().getClassName());
    }
}
