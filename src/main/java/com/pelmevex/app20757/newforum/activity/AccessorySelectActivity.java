/*
 * Lets the user type an attachment path for a post block and returns it through a callback.
 * navToActivity stores the callback and the block in static fields before starting the page, so it
 * must run first, and a later call replaces what an earlier one stored. On confirm, the click
 * handler trims the text, writes it into the stored block's content and hands that block back.
 * Blank text hands back null instead, and the page closes either way.
 */
package com.pelmevex.app20757.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import lib.base.core.callback.data.DataCallback;

/**
 * Adds an attachment block to a post: the file path typed is handed back in the block, or null
 * when none is.
 */
public class AccessorySelectActivity extends BaseActivity {
    private static DataCallback<ForumItemEntity> callback;
    private static ForumItemEntity item;

    public static void navToActivity(Context context, boolean isEdit, ForumItemEntity itemEntity, DataCallback<ForumItemEntity> dataCallback) {
        callback = dataCallback;
        item = itemEntity;
        context.startActivity(new Intent(context, AccessorySelectActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText path = new EditText(this);
        path.setHint("附件");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String text = path.getText().toString().trim();
            // Without a callback nothing is handed back, but the page still closes.
            if (callback != null) {
                if (text.isEmpty()) {
                    callback.getData(null);
                } else {
                    item.content = text;
                    callback.getData(item);
                }
            }
            finish();
        });
        page.addView(path);
        page.addView(ok);
        setContentView(page);
    }

    @Override
    public void setAppTheme() {
    }
}
