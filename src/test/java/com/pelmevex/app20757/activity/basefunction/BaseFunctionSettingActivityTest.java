/*
 * Covers BaseFunctionSettingActivity, which toggles a basic-function mode stored in MMKV under
 * "useBaseFunctionMode" and mirrored at runtime by the static MyApplication.isBaseFunctionMode.
 * The toggle writes MMKV at once but changes the static flag only when the screen is left. What it
 * launches depends on the direction. Turning the mode on restarts at StartActivity, which then
 * routes to BaseFunctionActivity. Turning it off reopens BaseFunctionActivity with "restart_app",
 * which launches StartActivity and finishes. Toggling back to the starting value launches nothing.
 */
package com.pelmevex.app20757.activity.basefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.AboutUsActivity;
import com.pelmevex.app20757.activity.StartActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFunctionSettingActivityTest {

    @After
    public void tearDown() {
        // The flag is static, so it is reset after each test to keep one test's mode from reaching
        // the next.
        MyApplication.isBaseFunctionMode = false;
    }

    private BaseFunctionSettingActivity open(boolean baseMode) {
        // Set before building, so the activity reads the chosen mode at creation: false shows
        // normal_mode_tip, true shows base_mode_tip.
        MyApplication.isBaseFunctionMode = baseMode;
        return Robolectric.buildActivity(BaseFunctionSettingActivity.class).setup().get();
    }

    @Test
    public void turningOnRestartsAtStartWhichOpensBasicHome() {
        BaseFunctionSettingActivity activity = open(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.normal_mode_tip).getVisibility());
        activity.findViewById(R.id.toggle_base_function).performClick();
        assertTrue(MMKV.defaultMMKV().getBoolean("useBaseFunctionMode", false));
        assertFalse(MyApplication.isBaseFunctionMode);

        // Leaving the screen is what flips the flag and launches the restart.
        activity.findViewById(R.id.back).performClick();
        assertTrue(MyApplication.isBaseFunctionMode);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        Intent home = shadowOf(start).getNextStartedActivity();
        assertEquals(BaseFunctionActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void turningOffReopensBasicHomeWithRestartWhichRestartsTheApp() {
        BaseFunctionSettingActivity activity = open(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.base_mode_tip).getVisibility());
        activity.findViewById(R.id.toggle_base_function).performClick();
        // Leaving via finish also applies the change: the flag drops and BaseFunctionActivity is
        // started.
        activity.finish();
        assertFalse(MyApplication.isBaseFunctionMode);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseFunctionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("restart_app", false));

        // Built from that intent, the basic home sees "restart_app", starts StartActivity and
        // finishes itself.
        BaseFunctionActivity basic = Robolectric.buildActivity(BaseFunctionActivity.class, next).setup().get();
        assertEquals(StartActivity.class.getName(),
                shadowOf(basic).getNextStartedActivity().getComponent().getClassName());
        assertTrue(basic.isFinishing());
    }

    @Test
    public void togglingBackToTheStartValueLaunchesNothing() {
        BaseFunctionSettingActivity activity = open(false);
        View toggle = activity.findViewById(R.id.toggle_base_function);
        // Two clicks return the toggle to its starting value, so finishing launches nothing and
        // the flag stays false.
        toggle.performClick();
        toggle.performClick();
        activity.finish();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(MyApplication.isBaseFunctionMode);
    }

    @Test
    public void aboutOpensAboutUs() {
        BaseFunctionSettingActivity activity = open(false);
        activity.findViewById(R.id.about).performClick();
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
