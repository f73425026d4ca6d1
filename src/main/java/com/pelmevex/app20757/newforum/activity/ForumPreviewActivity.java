/*
 * Renders a read-only preview of a post being published. navToActivity puts the post data into the
 * intent under the key "data", and init reads it back with getSerializableExtra. Both keys must
 * therefore match, and the data must travel as Serializable. Text pieces are stacked top to bottom
 * inside a ScrollView so a long post can scroll.
 */
package com.pelmevex.app20757.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * Shows the post as it will read: its forum, title, summary and blocks.
 */
public class ForumPreviewActivity extends BaseActivity {

    public static void navToActivity(Context context, PublishForumPageData data) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PublishForumPageData data = (PublishForumPageData) getIntent().getSerializableExtra("data");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(40, 30, 40, 30);
        // Sizes are in sp: forum name 13, title 20, summary 14 and each block 16. addText skips
        // any piece that is missing.
        addText(page, data.forum_name, 13);
        addText(page, data.title, 20);
        addText(page, data.summary, 14);
        for (ForumItemEntity item : data.items_data) {
            addText(page, item.content, 16);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        setContentView(scroll);
    }

    /**
     * Returns without adding a view for null or empty text, so absent fields leave no blank gap.
     */
    private void addText(LinearLayout page, String text, int size) {
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setPadding(0, 10, 0, 10);
        page.addView(view);
    }

    @Override
    public void setAppTheme() {
    }
}
