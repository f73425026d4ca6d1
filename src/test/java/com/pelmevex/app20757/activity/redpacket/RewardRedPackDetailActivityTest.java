/*
 * Tests the red packet detail page, which is opened through navToActivity with an EnvelopeDetail
 * and a callback that receives the answer sent back to the caller. Each test builds a host
 * activity, lets navToActivity start the page, and builds the page from that intent so the extras
 * arrive as they would in the app. The first test uses status 7 and covers the expiry notice, its
 * records link, the history row, sharing while logged out, and the answer delivered on teardown.
 * The second uses status 1 and covers the account row.
 */
package com.pelmevex.app20757.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.My.RedPacketListActivity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardRedPackDetailActivityTest {

    /**
     * Both the notice link and the account row must open the records list with type 0. The default
     * of -1 makes a missing extra fail.
     */
    private static void assertOpensTheRecords(Activity activity) {
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(0, records.getIntExtra("type", -1));
    }

    @Test
    public void anExpiredPacketShowsTheNoticeAndClosingAnswersTheCaller() {
        EnvelopeDetail detail = new EnvelopeDetail();
        // Status 7 is what makes the expiry notice visible here. The brand, packet name and link
        // fill the rest of the page.
        detail.setStatus(7);
        detail.setBrand_name("咖啡店");
        detail.setBrand_desc("描述");
        detail.setPacketName("新年红包");
        detail.setLink("https://x.example");
        EnvelopeDetail.MyImage first = new EnvelopeDetail.MyImage();
        first.url = "u1";
        EnvelopeDetail.MyImage second = new EnvelopeDetail.MyImage();
        second.url = "u2";
        // Two story images with story type 1.
        detail.setStory_items(new ArrayList<>(Arrays.asList(first, second)));
        detail.setStory_type(1);
        List<String> answers = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RewardRedPackDetailActivity.navToActivity(host, detail, answers::add);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<RewardRedPackDetailActivity> controller = Robolectric.buildActivity(RewardRedPackDetailActivity.class, intent).setup();
        RewardRedPackDetailActivity activity = controller.get();

        TextView expire = activity.findViewById(R.id.tv_expire);
        assertEquals(View.VISIBLE, expire.getVisibility());
        // The notice is checked by its opening text only.
        assertTrue(expire.getText().toString().startsWith("该红包已过期。如已领取，"));
        // The notice's "红包记录" link opens the records.
        ((Spanned) expire.getText()).getSpans(0, expire.length(), ClickableSpan.class)[0].onClick(expire);
        assertOpensTheRecords(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_history).getVisibility());
        // No user is signed in, so sharing opens the login screen.
        activity.findViewById(R.id.iv_share).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Taking the page through pause, stop and destroy delivers exactly one answer to the
        // callback: an empty string.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList(""), answers);
    }

    @Test
    public void theAccountRowOfATakenPacketOpensTheRecords() {
        EnvelopeDetail detail = new EnvelopeDetail();
        // Status 1 with an award name shows the account row.
        detail.setStatus(1);
        detail.setAward_name("5");
        EnvelopeDetail.MyImage picture = new EnvelopeDetail.MyImage();
        picture.url = "u1";
        detail.setStory_items(new ArrayList<>(Arrays.asList(picture)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A callback that ignores the answer, because this test checks only navigation.
        RewardRedPackDetailActivity.navToActivity(host, detail, answer -> { });
        RewardRedPackDetailActivity activity = Robolectric.buildActivity(RewardRedPackDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_go_to_account).getVisibility());
        activity.findViewById(R.id.tv_go_to_account).performClick();
        assertOpensTheRecords(activity);
    }
}
