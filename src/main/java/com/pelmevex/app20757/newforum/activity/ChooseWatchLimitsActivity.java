/*
 * Lists the visibility choices from the publish config held by ForumPublishDataManager and returns
 * the tapped choice's type string. navToActivity stores the callback and the current value in
 * static fields before starting the page. Each row stands for one ShowRangeBean, and the one whose
 * type equals the current value gets a check mark.
 */
package com.pelmevex.app20757.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;

import lib.base.core.callback.data.DataCallback;

/**
 * Picks who may see the post, from the choices the forum's publish config offers; the chosen
 * type is handed back.
 */
public class ChooseWatchLimitsActivity extends BaseActivity {
    private static DataCallback<String> callback;
    private static String showRange;

    public static void navToActivity(Context context, String currentShowRange, DataCallback<String> dataCallback) {
        callback = dataCallback;
        showRange = currentShowRange;
        context.startActivity(new Intent(context, ChooseWatchLimitsActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        // With no config or no choices the page has no rows, so the callback is never called.
        if (config != null && config.show_range != null) {
            for (ShowRangeBean bean : config.show_range) {
                TextView row = new TextView(this);
                row.setPadding(40, 30, 40, 30);
                // Compares with equals, so a null current value marks no row. For example, a
                // current value of "1" and a bean of type "1" named X shows "✓ X".
                row.setText(bean.type.equals(showRange) ? "✓ " + bean.name : bean.name);
                // The lambda captures this iteration's bean, so each row returns its own type.
                row.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.getData(bean.type);
                    }
                    finish();
                });
                list.addView(row);
            }
        }
        setContentView(list);
    }

    @Override
    public void setAppTheme() {
    }
}
