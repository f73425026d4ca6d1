package com.pelmevex.app20757.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import modules.debug.tool.DebugFunction;

/**
 * The base of the app's screens: sets the theme, then hands the creation to {@link #init(Bundle)}.
 * The screen's content gets a LoadingView on top (mLoadingView).
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected LoadingView mLoadingView;
    private final List<DebugFunction> debugFunctions = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setAppTheme();
        super.onCreate(savedInstanceState);
        mContext = this;
        mLoadingView = new LoadingView(this);
        init(savedInstanceState);
    }

    /** Builds the screen: called from onCreate once the theme is set. */
    public abstract void init(Bundle savedInstanceState);

    /** Applies the screen's theme before its views are made. */
    public abstract void setAppTheme();

    /** Sets up the views the base keeps over a screen's content; called before setContentView. */
    public void initExtraViews() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        addLoadingView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        addLoadingView();
    }

    private void addLoadingView() {
        if (mLoadingView.getParent() != null) {
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        }
        ((ViewGroup) findViewById(android.R.id.content)).addView(mLoadingView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the fragment in the container as the screen's first page. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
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

    /** Makes the toolbar the screen's bar with the title, its back arrow closing the screen. */
    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** Offers an action on the debug menu of debug builds. */
    public void addDebugFunction(DebugFunction function) {
        debugFunctions.add(function);
    }

    /** Shows the text in a short toast. */
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
