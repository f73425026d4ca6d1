/*
 * Checks SummaryActivity's confirm rule: a summary shorter than 16 characters is refused with a
 * toast and keeps the screen open, while an accepted or blank one is handed to the caller's
 * callback and closes the screen. Each test opens the screen the way a caller would, through
 * navToActivity, and then starts the intent that call recorded.
 */
package com.pelmevex.app20757.newforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.pelmevex.app20757.activity.Forum.ForumPlateActivity;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.newforum.activity.SummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The summary screen: 1 to 15 characters are refused, empty or 16 and more go back to the editor. */
@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh host screen and an
     * empty result list.
     */
    private final Activity app = Robolectric.buildActivity(ForumPlateActivity.class).setup().get();
    private final List<String> results = new ArrayList<>();

    private SummaryActivity open(String summary) {
        // The flag tells the screen whether a summary already exists. Every value the screen hands
        // back is added to results.
        SummaryActivity.Instance.navToActivity(app, !summary.isEmpty(), summary, results::add);
        // navToActivity only records an intent on the host, so this starts that intent as a real
        // SummaryActivity.
        return Robolectric.buildActivity(SummaryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private void confirm(SummaryActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_summary)).setText(text);
        activity.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void aSummaryOf16CharactersIsHandedBack() {
        SummaryActivity activity = open("");
        // The 18 characters meet the 16-character minimum, so exactly one result arrives and the
        // screen finishes.
        confirm(activity, "这是一段足够长的摘要内容，共十六个字");
        assertEquals(1, results.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShortSummaryIsRefused_andEmptyClearsIt() {
        // The existing summary is exactly 16 characters, and the editor must show it prefilled.
        SummaryActivity activity = open("旧的摘要旧的摘要旧的摘要旧的摘要");
        assertEquals("旧的摘要旧的摘要旧的摘要旧的摘要", ((EditText) activity.findViewById(R.id.et_summary)).getText().toString());
        // At 3 characters this is refused: the toast shows, no result is added and the screen
        // stays open.
        confirm(activity, "太短了");
        assertEquals("摘要不得少于16个字", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
        assertFalse(activity.isFinishing());

        // Text made only of spaces counts as empty, so it is accepted and clears the summary to
        // "".
        confirm(activity, "  ");
        assertEquals(1, results.size());
        assertEquals("", results.get(0));
        assertTrue(activity.isFinishing());
    }
}
