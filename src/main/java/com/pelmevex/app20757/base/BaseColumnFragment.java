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

import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app20757.fragment.channel.ChannelAuthEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A column of the home page (a tab of HomeFragment or of a channel): reads its arguments (tab_id,
 * channel_id, is_in_channel, channel_auth), lays its layout out under a LoadingView, binds its
 * views and starts it with initData. Columns override one of two names for each hook, and the
 * host's calls reach whichever the column overrides: refreshForum / scrollToTopAndRefresh,
 * scrollAndRefresh / smoothScrollToTopAndRefresh, onModuleChanged / onModuleUpdate, onResumeLoad /
 * onPageVisible, hasParentRefresh / useParentRefresh, finishLoading / onRequestFinished,
 * getPageTag / getTitle, getHeaderView / getEmptyView, handleColumnData / onDataReceived.
 */
public abstract class BaseColumnFragment extends Fragment {

    protected Context mContext;
    protected Context context;
    protected int tabId;
    protected int channelId;
    protected boolean isInChannel;
    protected ChannelAuthEntity channelAuth;
    /** The channel tab this column shows, when it is in a channel. */
    protected Module channelTab;
    protected FloatEntrance floatEntrance;
    protected String pageTag;
    protected String title;
    protected LoadingView loadingView;
    private View rootView;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    /** Starts the column once its views are bound. */
    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        context = mContext;
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getInt("tab_id");
            channelId = args.getInt("channel_id");
            isInChannel = args.getBoolean("is_in_channel", false);
            channelAuth = (ChannelAuthEntity) args.getSerializable("channel_auth");
        }
        FrameLayout root = new FrameLayout(mContext);
        rootView = inflater.inflate(getLayoutId(), root, false);
        root.addView(rootView);
        loadingView = new LoadingView(mContext);
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeLoad();
    }

    @Override
    public void onPause() {
        saveCache();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** The column's layout (without the LoadingView over it). */
    public View getRootView() {
        return rootView;
    }

    /** Keeps what the column shows for the next start. */
    public void saveCache() {
    }

    public void cancelRequest() {
    }

    public int getHeaderHeight() {
        return 0;
    }

    public View getHeaderView() {
        return getEmptyView();
    }

    public View getEmptyView() {
        return null;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getPageTag() {
        return getTitle();
    }

    public String getTitle() {
        return title;
    }

    /** Back to the top and a fresh first page. */
    public void refreshForum() {
        scrollToTopAndRefresh();
    }

    public void scrollToTopAndRefresh() {
    }

    /** Smoothly back to the top and a fresh first page (a second tap on the tab). */
    public void scrollAndRefresh() {
        smoothScrollToTopAndRefresh();
    }

    public void smoothScrollToTopAndRefresh() {
        refreshForum();
    }

    public void onModuleChanged(Module config) {
        onModuleUpdate(config);
    }

    public void onModuleUpdate(Module module) {
    }

    /** The column is shown again. */
    public void onResumeLoad() {
        onPageVisible();
    }

    public void onPageVisible() {
    }

    /** Whether the channel around the column does the pull to refresh. */
    public boolean hasParentRefresh() {
        return useParentRefresh();
    }

    public boolean useParentRefresh() {
        return false;
    }

    /** A request of the column has ended. */
    public void finishLoading() {
        onRequestFinished();
    }

    public void onRequestFinished() {
    }

    /** The first page of the column has arrived. */
    public void handleColumnData(ModuleDataEntity.DataEntity data) {
        onDataReceived(data);
    }

    /** A page of the column has arrived. */
    public void onDataReceived(ModuleDataEntity.DataEntity data) {
    }
}
