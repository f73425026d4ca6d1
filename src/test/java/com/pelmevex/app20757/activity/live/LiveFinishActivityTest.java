/*
 * Builds LiveFinishActivity from an intent of string extras and checks the figures it shows and
 * that its back controls finish it. The live count "num" is placed in a sentence with its number
 * coloured. With "12", a ForegroundColorSpan runs from 5 to 7 and covers exactly the two digits. A
 * second test leaves out the avatar and most figures, showing the screen still binds what it gets
 * and closes from iv_back_livefinish.
 */
package com.pelmevex.app20757.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.pelmevex.app20757.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveFinishActivityTest {

    @Test
    public void showsTheFiguresAndColoursTheLiveCount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveFinishActivity.class)
                .putExtra("avatar", "http://127.0.0.1/a.png").putExtra("duration", "01:02:03")
                .putExtra("hot", "88").putExtra("look", "120").putExtra("gift", "7").putExtra("num", "12");
        LiveFinishActivity activity = Robolectric.buildActivity(LiveFinishActivity.class, intent).setup().get();

        assertEquals("01:02:03", ((TextView) activity.findViewById(R.id.tv_duration_livefinish)).getText().toString());
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_look_livefinish)).getText().toString());
        CharSequence count = ((TextView) activity.findViewById(R.id.tv_count_livefinish)).getText();
        assertEquals("这是您的第12次直播", count.toString());
        Spanned spanned = (Spanned) count;
        // Only the first span is checked. The five characters before the count put "12" at indices
        // 5 and 6, so the span ends at 7.
        ForegroundColorSpan span = spanned.getSpans(0, count.length(), ForegroundColorSpan.class)[0];
        assertEquals(5, spanned.getSpanStart(span));
        assertEquals(7, spanned.getSpanEnd(span));

        activity.findViewById(R.id.btn_back_livefinish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingAvatarStillShowsTheFiguresAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveFinishActivity.class)
                .putExtra("duration", "00:00:05").putExtra("num", "1");
        LiveFinishActivity activity = Robolectric.buildActivity(LiveFinishActivity.class, intent).setup().get();

        assertEquals("00:00:05", ((TextView) activity.findViewById(R.id.tv_duration_livefinish)).getText().toString());
        // The second back control, an ImageView rather than the button, also finishes the screen.
        activity.findViewById(R.id.iv_back_livefinish).performClick();
        assertTrue(activity.isFinishing());
    }
}
