package com.pelmevex.app20757.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A page that can stand as a home tab (its module of the skin config, set before it is shown,
 * gives it the tab bar: initTabBar) or as a screen of its own (no module).
 */
public abstract class BaseHomeFragment extends BaseLazyFragment {

    protected Context context;
    private Module module;
    private boolean hiddenOnce;

    public void setModule(Module module) {
        this.module = module;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTabBar(module);
    }

    /** Shows the home tab's bar for the module (null: the page is a screen of its own). */
    public void initTabBar(Module module) {
    }

    /** The page was hidden for the first time. */
    public void onFirstUserInvisible() {
    }

    @Override
    public void onPauseFragment() {
        if (!hiddenOnce) {
            hiddenOnce = true;
            onFirstUserInvisible();
        }
    }

    /** Shows the page's title (the one given to the page) in the view, when there is one. */
    public void setPageTitle(TextView titleView, String pageTitle) {
        if (!TextUtils.isEmpty(pageTitle)) {
            titleView.setText(pageTitle);
        }
    }
}
