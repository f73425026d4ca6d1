package com.pelmevex.app20757.base;

import android.widget.TextView;
import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.wedgit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import modules.debug.tool.DebugFunction;

/**
 * The base of the app's screens: sets the theme, then hands the creation to {@link #init(Bundle)}.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context mContext;
    /** The loading / failed / empty view laid over the content that setContentView sets. */
    protected LoadingView mLoadingView;
    private final List<DebugFunction> debugFunctions = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        setAppTheme();
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    /**
     * Builds the screen: called from onCreate once the theme is set. The older screens build in
     * initView or initActivity, then onDataReady; the oldest in initData, then initEvents.
     */
    public void init(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initActivity(savedInstanceState);
        onDataReady();
        initData(savedInstanceState);
        initEvents();
    }

    /** Applies the screen's theme before its views are made. */
    public void setAppTheme() {
    }

    /** The older screens' other way to build the screen. */
    protected void initView(Bundle savedInstanceState) {
    }

    /** The older screens' way to build the screen. */
    protected void initActivity(Bundle savedInstanceState) {
    }

    /** The older screens' step after initActivity. */
    protected void onDataReady() {
    }

    /** The oldest screens' way to build the screen. */
    protected void initData(Bundle savedInstanceState) {
    }

    /** The oldest screens' step after initData: their listeners. */
    protected void initEvents() {
    }

    /** The older screens' switch for the loading view: hidden unless a screen shows it. */
    public void setIsShowLoadingView(boolean show) {
        initExtraViews();
        if (!show) {
            mLoadingView.dismissLoadingView();
        }
    }

    /** The older name of setSlideBack. */
    public void setSlidrCanBack() {
        setSlideBack();
    }

    /** Sets up the views the base keeps over a screen's content; called before setContentView. */
    public void initExtraViews() {
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout root = new FrameLayout(this);
        getLayoutInflater().inflate(layoutResID, root, true);
        setContentWithLoadingView(root);
    }

    @Override
    public void setContentView(View view) {
        FrameLayout root = new FrameLayout(this);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentWithLoadingView(root);
    }

    /** The content with the loading view over it. */
    private void setContentWithLoadingView(FrameLayout root) {
        initExtraViews();
        if (mLoadingView.getParent() != null) {
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        }
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(root);
    }

    /** Shows the fragment in the container as the screen's first page. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** A short message at the bottom of the screen. */
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Hides the soft keyboard if it is open over the focused view. */
    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Dark status-bar icons for a light bar, light icons for a dark one. */
    public void setStatusBarIconDark(boolean dark) {
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(dark);
    }

    /** Asks for the swipe-back gesture: it is not rebuilt here, so back stays the back key. */
    public void setSlideBack() {
    }

    /** setSlideBack, with what to do once the screen is slid away (never: the gesture is not rebuilt). */
    public void setSlideBack(OnSlideBackListener listener) {
        setSlideBack();
    }

    /** Told that the screen was slid away: close the slider, then leave. */
    public interface OnSlideBackListener {
        void onSlideBack(Slider slider, String[] extras);
    }

    /** The swipe-back gesture of a screen. */
    public interface Slider {
        void close(boolean finish);
    }

    /** Lays the night-mode shade over the screen when the app is in night mode (not offered here: none). */
    public void setNightFrame() {
    }

    /** Makes the toolbar the screen's bar with the title, its back arrow closing the screen. */
    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        toolbar.setContentInsetsAbsolute(0, 0);
        // A toolbar with a title view of its own shows the title there, once.
        TextView titleView = toolbar.findViewById(R.id.tv_toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            toolbar.setTitle(title);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** Offers an action on the debug menu of debug builds. */
    public void addDebugFunction(DebugFunction function) {
        debugFunctions.add(function);
    }

    /** Shows the screen's own label in the page's title view. */
    public void setUniversalTitle(TextView titleView) {
        if (titleView != null && getTitle() != null) {
            titleView.setText(getTitle());
        }
    }

    /** Leaves a screen that was the task's root for the main screen. */
    public void finishAndGoToMain() {
        startActivity(new Intent(this, com.pelmevex.app20757.MainTabActivity.class));
        finish();
    }
}
