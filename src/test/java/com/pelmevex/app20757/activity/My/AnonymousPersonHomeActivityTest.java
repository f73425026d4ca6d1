/*
 * Opens the anonymous profile screen under Robolectric with only a username, an empty avatar and a
 * "genear" value. It checks that the screen renders as a privacy-protected page: the name in the
 * header, the notice text in the window, and no share, tabs or follow button.
 */
package com.pelmevex.app20757.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnonymousPersonHomeActivityTest {

    @Test
    public void privacyProtectedProfileShowsNameAndNoticeWithoutShare() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnonymousPersonHomeActivity.class);
        intent.putExtra("username", "匿名用户");
        intent.putExtra("avatar", "");
        intent.putExtra("genear", 2);
        // The extras above are all the screen gets; Screens.start builds the activity from this
        // intent and shows it.
        AnonymousPersonHomeActivity activity = Screens.start(AnonymousPersonHomeActivity.class, intent);
        View root = activity.getWindow().getDecorView();

        assertTrue(Screens.shows(activity.findViewById(R.id.rv_header), "匿名用户"));
        assertTrue(Screens.shows(root, "对方设置了隐私保护"));
        // The assertions require GONE rather than INVISIBLE, so these views must leave the layout,
        // not just be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_share).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_header_follow).getVisibility());
    }
}
