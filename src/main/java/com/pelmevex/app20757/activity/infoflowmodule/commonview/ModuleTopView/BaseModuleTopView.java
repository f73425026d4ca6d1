/*
 * A horizontal title row for modules, with a title that takes the spare width and a description on
 * the right. setConfig sets visibility from the config on every call, which lets the same view be
 * reused across binds with different modules.
 */
package com.pelmevex.app20757.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.app.common.util.AppUtils;
import shared.app.core.module.infoflow.topview.config.ModuleTopConfig;

/**
 * A module's title row: the title, and the description that opens the module's link. The row is
 * hidden when the module shows no title.
 */
public class BaseModuleTopView extends LinearLayout {

    protected final TextView titleView;
    protected final TextView descView;

    public BaseModuleTopView(Context context) {
        this(context, null);
    }

    public BaseModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        titleView = new TextView(context);
        descView = new TextView(context);
        // Width 0 with weight 1 makes the title fill whatever width the description leaves.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setConfig(final ModuleTopConfig config) {
        // Any value other than 1 hides the whole row, for example the 0 passed by modules built
        // without a title.
        if (config.showTitle != 1) {
            setVisibility(GONE);
            return;
        }
        // Set explicitly because a reused view may have been hidden by an earlier config.
        setVisibility(VISIBLE);
        titleView.setText(config.title);
        if (config.descStatus == 1) {
            descView.setVisibility(VISIBLE);
            descView.setText(config.descContent);
            descView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The description link is opened with a need-login value of 0.
                    AppUtils.jumpByDirect(getContext(), config.direct, 0);
                }
            });
        } else {
            descView.setVisibility(GONE);
        }
    }
}
