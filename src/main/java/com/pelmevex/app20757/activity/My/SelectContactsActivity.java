/*
 * Collects a user name and hands it back as a contact to whoever opened the screen. The caller's
 * callback is kept in a static field by navToActivityFromForum before the activity starts, and the
 * button's listener reads it later, so that method is the way to open the screen. The page is
 * built in code as a vertical layout holding a text field and a confirm button.
 */
package com.pelmevex.app20757.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import lib.base.core.callback.data.DataCallback;

/**
 * Picks a user to mention (@) in a post: the name typed is handed back.
 */
public class SelectContactsActivity extends BaseActivity {
    /**
     * Set by each call to navToActivityFromForum and read on confirm; a later call replaces the
     * earlier callback.
     */
    private static DataCallback<ContactsDetailEntity> callback;

    public static void navToActivityFromForum(Context context, DataCallback<ContactsDetailEntity> dataCallback) {
        callback = dataCallback;
        context.startActivity(new Intent(context, SelectContactsActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setHint("用户名");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            // Blank or whitespace-only input, or no callback, hands nothing back, but the screen
            // still closes below.
            if (!text.isEmpty() && callback != null) {
                // Only the nickname is set on the contact passed back.
                ContactsDetailEntity contact = new ContactsDetailEntity();
                contact.setNickname(text);
                callback.getData(contact);
            }
            finish();
        });
        page.addView(name);
        page.addView(ok);
        setContentView(page);
    }

    @Override
    public void setAppTheme() {
    }
}
