/*
 * Checks that the personal-info guide screen, launched with no extras, closes itself when its back
 * button is clicked.
 */
package com.pelmevex.app20757.activity.My;

import static org.junit.Assert.assertTrue;

import com.pelmevex.app20757.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoGuideActivityTest {

    @Test
    public void backClosesTheGuide() {
        PersonInfoGuideActivity activity = Robolectric.buildActivity(PersonInfoGuideActivity.class)
                .setup().get();
        // performClick runs the listener at once, so finishing can be checked on the next line.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
