/*
 * Opens TestActivity through its static start helper from a bare host activity, then types JSON
 * into its input and checks the text the button writes. Valid column JSON yields the entities'
 * toString with is_mine true, while input that fails to parse yields an empty list, "[]".
 */
package com.pelmevex.app20757.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app20757.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void theButtonShowsTheParsedColumns() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only queues an intent on the host; building TestActivity from that intent shows
        // the helper's intent can be launched.
        TestActivity.start(host);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_input)).setText("[{\"col_id\":3,\"col_name\":\"同城\"}]");
        activity.findViewById(R.id.btn_test).performClick();
        assertEquals("[ColumnEditEntity{col_id=3, col_name='同城', is_mine=true}]",
                ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_input)).setText("not json");
        activity.findViewById(R.id.btn_test).performClick();
        assertEquals("[]", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());
    }
}
