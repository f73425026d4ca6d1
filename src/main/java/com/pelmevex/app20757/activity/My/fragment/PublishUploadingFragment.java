/*
 * Shows the upload tasks whose state equals 1 in a pull-to-refresh list and keeps that list
 * current. initData registers with the application bus, shows the loading view and builds the list
 * and adapter once through loadTasks. It then starts a Handler poll that calls reloadTasks every
 * 3000 ms, and every bus event overload calls reloadTasks too. Both paths refill the one tasks
 * list the adapter was given, so loadTasks must run before any reload. onDestroy unregisters from
 * the bus and stops the poll.
 */
package com.pelmevex.app20757.activity.My.fragment;

import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseLazyFragment;
import com.pelmevex.app20757.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import common.app.core.event.publish.PublishCancelEvent;
import common.app.core.event.publish.PublishFailEvent;
import common.app.core.event.publish.PublishProgressEvent;
import common.app.core.event.publish.PublishSuccessEvent;
import common.app.core.upload.UploadTask;
import common.app.core.upload.UploadTaskManager;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布-上传中
 */

public class PublishUploadingFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    public PullRefreshRecycleView pullRecyclerView;
    /**
     * Set in onFragmentPause; onFragmentResume rebuilds the list only while this is true.
     */
    public boolean paused;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    /**
     * The same list instance is handed to UploadingAdapter in loadTasks, and both load methods
     * change it in place rather than replacing it, so the adapter always reads the current tasks.
     */
    private List<UploadTask> tasks = new ArrayList<>();

    @Override
    public void initViews() {
    }

    /**
     * Fills tasks from the manager's taskList without clearing it first, so it suits only the
     * single call in initData; it also creates the adapter and item decoration that reloadTasks
     * later relies on.
     */
    private void loadTasks() {
        //加载上传中的task
        for (UploadTask task : UploadTaskManager.getInstance().taskList) {
            if (task.getTaskState() == 1) {
                tasks.add(task);
            }
        }
        // An empty filter result shows the draft hint through loadingView; otherwise the loading
        // view started in initData is dismissed.
        if (tasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
            //没有任何数据
        } else {
            loadingView.dismissLoadingView();
        }

        //设置
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(new UploadingAdapter(this, R.layout.item_my_draft_uploading, tasks));
        pullRecyclerView.setmPageSize(999);
        // Adds 14 dp of bottom spacing per item, converted to pixels for the activity.
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14), true));

    }

    //刷新任务上传列表
    private void reloadTasks() {
        // Clearing first keeps repeated polls and events from adding the same task twice;
        // notifyDataSetChanged then redraws every row from the refilled list.
        tasks.clear();
        //加载上传中的task
        for (UploadTask task : UploadTaskManager.getInstance().taskList) {
            if (task.getTaskState() == 1) {
                tasks.add(task);
            }
        }
        pullRecyclerView.notifyDataSetChanged();
        if (tasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
            //没有任何数据
        } else {
            loadingView.dismissLoadingView();
        }
    }


    @Override
    public void initData() {
        MyApplication.getBus().register(this);

        loadingView.showLoading(false);

        loadTasks();

        // The runnable re-posts itself after each refresh, so this single post starts a reload
        // every 3000 ms until onDestroy removes the callback.
        handler = new Handler();
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                refreshFromPoll(PublishUploadingFragment.this);
                handler.postDelayed(this, 3000);
            }
        };
        handler.postDelayed(refreshRunnable, 3000);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        paused = true;
    }

    @Override
    public void onFragmentResume() {
        if (paused) {
            pullRecyclerView.resetState();
            reloadTasks();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Guarded because the handler and runnable are only created in initData.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    public void onEvent(FileEntity fileEntity) {
        reloadTasks();
    }

    public void onEvent(PublishSuccessEvent event) {
        reloadTasks();
    }

    public void onEvent(PublishCancelEvent event) {
        reloadTasks();
    }

    /**
     * Progress events rebuild the whole list as well, which is how each row's bar and file counter
     * get redrawn.
     */
    public void onEvent(PublishProgressEvent event) {
        reloadTasks();
    }

    public void onEvent(PublishFailEvent event) {
        reloadTasks();
    }


    public Handler handler;
    public Runnable refreshRunnable;

    //轮询时刷新上传列表
    public static void refreshFromPoll(PublishUploadingFragment fragment) {
        fragment.reloadTasks();
    }
}
