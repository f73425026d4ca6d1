/*
 * Lets the user choose a cover style for a post from its attachments. navToActivity copies the
 * attachment list and stores it, with the title and the callback, in static fields. init shows the
 * title and a ChooseCoverStyleRecycleView filled with that copy. When the view reports a style,
 * the copy and the style go to CoverCallback and the page closes.
 */
package com.pelmevex.app20757.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.newforum.widget.ChooseCoverStyleRecycleView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks how the post's cover shows in lists (no picture, one, three, a video), from the post's
 * files; the files and the style are handed back.
 */
public class SetCoverActivity extends BaseActivity {

    /** Hands back the cover's files and its style. */
    public interface CoverCallback {
        /**
         * attaches is the copied list the page was started with; showType is the style the picker
         * reported.
         */
        void getData(List attaches, int showType);
    }

    private static List<CommonAttachEntity> attaches;
    private static String title;
    private static CoverCallback callback;

    public static void navToActivity(Context context, List list, String postTitle, CoverCallback coverCallback) {
        // Copies the list, so later changes to the caller's list do not change what the page
        // shows. The entities inside are still shared, and a null list throws here.
        attaches = new ArrayList<CommonAttachEntity>(list);
        title = postTitle;
        callback = coverCallback;
        context.startActivity(new Intent(context, SetCoverActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setPadding(40, 30, 40, 30);
        titleView.setText(title);
        page.addView(titleView);
        ChooseCoverStyleRecycleView styles = new ChooseCoverStyleRecycleView(this);
        styles.dealWithData(attaches, -1, style -> {
            if (callback != null) {
                callback.getData(attaches, style);
            }
            finish();
        });
        page.addView(styles);
        setContentView(page);
    }

    @Override
    public void setAppTheme() {
    }
}
