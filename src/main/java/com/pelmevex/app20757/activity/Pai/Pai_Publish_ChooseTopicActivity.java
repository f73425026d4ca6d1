/*
 * Lets the user type a topic name and hands it back through a callback. navToActivity stores that
 * callback in a static field before launching, and the OK button wraps the trimmed text in an
 * InfoFlowTopicEntity. Only the last caller's callback is kept.
 */
package com.pelmevex.app20757.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import lib.base.core.callback.data.DataCallback;

/**
 * Picks a topic for a post: the topic typed is handed back.
 */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {
    private static DataCallback<InfoFlowTopicEntity> callback;

    public static void navToActivity(Context context, DataCallback<InfoFlowTopicEntity> dataCallback) {
        callback = dataCallback;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setHint("话题");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            // A blank entry sends nothing back, so the caller gets no call at all rather than an
            // empty topic. The screen closes either way.
            if (!text.isEmpty() && callback != null) {
                InfoFlowTopicEntity topic = new InfoFlowTopicEntity();
                topic.setName(text);
                callback.getData(topic);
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
