package com.qianfanyun.base;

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
import butterknife.Unbinder;

/**
 * The base of the app's fragments: inflates {@link #getLayoutId()} (mRootView) under a
 * LoadingView (mLoadingView), binds the views (ButterKnife), then calls the hook the fragment
 * overrides: {@link #init()} or {@link #initView()}.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected View mRootView;
    protected LoadingView mLoadingView;
    private Unbinder unbinder;
    /** Told when the fragment's first content has loaded. */
    protected OnLoadFinishListener onLoadFinishListener;

    public abstract int getLayoutId();

    /** Builds the fragment once its views are bound. */
    public void init() {
    }

    /** The older name of {@link #init()}. */
    public void initView() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mRootView = inflater.inflate(getLayoutId(), root, false);
        root.addView(mRootView);
        mLoadingView = new LoadingView(inflater.getContext());
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        unbinder = ButterKnife.bind(this, mRootView);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Shows another fragment in this one's place; back returns here. */
    public void startFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), fragment)
                .addToBackStack(null).commit();
    }

    /** Shows another fragment in this one's place. */
    public void switchFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), fragment).commit();
    }

    public void setOnLoadFinishListener(OnLoadFinishListener listener) {
        onLoadFinishListener = listener;
    }

    public interface OnLoadFinishListener {
        void onLoadFinish();
    }
}
