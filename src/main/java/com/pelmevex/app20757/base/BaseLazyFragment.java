package com.pelmevex.app20757.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * The base of the pages that load when first shown (tabs of a ViewPager). It lays the state view
 * (mLoadingView, also named statusView and loadingView) over the page's layout, binds the views,
 * then calls each set-up hook the pages override (init; initViews, initListeners, initData). As the
 * page is shown and hidden it calls onFirstUserVisible / onLazyLoad the first time, onUserVisible
 * after that, onUserInvisible when it goes, and the resume / pause pairs each time.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context mContext;
    protected LoadingView mLoadingView;
    protected LoadingView statusView;
    protected LoadingView loadingView;
    protected View rootView;
    private boolean shown;
    private boolean firstShown = true;

    /** The page's layout. */
    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        rootView = inflater.inflate(getLayoutId(), frame, false);
        frame.addView(rootView);
        mLoadingView = new LoadingView(inflater.getContext());
        statusView = mLoadingView;
        loadingView = mLoadingView;
        frame.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, rootView);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initViews();
        initListeners();
        initData();
    }

    public void init() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            setShown(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            setShown(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setShown(false);
    }

    private void setShown(boolean visible) {
        if (visible == shown) {
            return;
        }
        shown = visible;
        if (visible) {
            if (firstShown) {
                firstShown = false;
                onFirstUserVisible();
                onLazyLoad();
            } else {
                onUserVisible();
            }
            onResumeFragment();
            onFragmentResume();
        } else {
            onUserInvisible();
            onPauseFragment();
            onFragmentPause();
        }
    }

    /** The page is shown for the first time. */
    public void onFirstUserVisible() {
    }

    /** The page is shown for the first time: its data is loaded now. */
    public void onLazyLoad() {
    }

    /** The page is shown again. */
    public void onUserVisible() {
    }

    /** The page is no longer shown. */
    public void onUserInvisible() {
    }

    public void onResumeFragment() {
    }

    public void onPauseFragment() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }
}
