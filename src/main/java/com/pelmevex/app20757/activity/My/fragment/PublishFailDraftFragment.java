/*
 * Shows drafts that failed to publish, combining a server list with drafts stored on the device.
 * initViews sets up the pull-to-refresh list and the status view, then starts the first load.
 * loadDrafts refills the shared draftList on success and shows an empty or failed state as needed.
 * Pausing marks the fragment for a full reload on the next resume, and a FileEntity event
 * refreshes the list; the fragment registers on the application bus in initViews and unregisters
 * in onDestroy.
 */
package com.pelmevex.app20757.activity.My.fragment;

import android.view.View;

import butterknife.BindView;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.MyDraftActivity;
import com.pelmevex.app20757.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app20757.base.BaseLazyFragment;
import com.pelmevex.app20757.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app20757.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftResponse;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;

import lib.base.core.api.ForumApi;
import lib.base.core.draft.DraftHelper;
import shared.base.core.callback.RequestCallback;
import lib.common.http.HttpClient;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PublishFailDraftFragment extends BaseLazyFragment  {
    @BindView(R.id.pull_recyclerView)
    public PullRefreshRecycleView pullRecyclerView;
    public NewDraftListAdapter adapter;
    /**
     * Holds the server drafts followed by the local drafts; loadDrafts clears and refills this one
     * instance.
     */
    public List<NewDraftDelegateEntity> draftList = new ArrayList<>();
    public boolean needRefresh = false;
    @Override
    public void initViews() {
        MyApplication.getBus().register(this);
        statusView.showLoading(false);
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        // Load more is turned off because loadDrafts only asks the server for page 1.
        pullRecyclerView.setmPageSize(10);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14.0F), true));
        // The cast requires the fragment to be hosted by MyDraftActivity; any other host throws
        // ClassCastException.
        adapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), draftList);
        pullRecyclerView.setLoadMoreEnabled(false);
        pullRecyclerView.setAdapter(adapter);
        // Pull-to-refresh reruns the whole load.
        pullRecyclerView.setOnRefreshListener(this::loadDrafts);
        // Tapping the failed state retries the load.
        statusView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad(PublishFailDraftFragment.this);
            }
        });
        statusView.showLoading(false);
        loadDrafts();
    }
    public static void retryLoad(PublishFailDraftFragment publishFailDraftFragment) {
        publishFailDraftFragment.loadDrafts();
    }
    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_fail_draft;
    }

    /**
     * Merges the server-side failed drafts with the locally stored ones.
     */
    private void loadDrafts() {
        // Only page 1 of the server list is requested. Success runs the merge, and both failure
        // callbacks show the failed state.
        HttpClient.getInstance().create(ForumApi.class).getPublishFailDraftList(1).enqueue(new RequestCallback<BaseEntity<PublishFailDraftResponse>>() {
            @Override
            public void onSuc(BaseEntity<PublishFailDraftResponse> entity) {
                // Cleared only once a response arrives, so a failed request leaves the previous
                // drafts in place.
                draftList.clear();
                // Server drafts are added first, and a null or empty server list adds none; local
                // drafts are appended after them.
                if (entity.getData().list != null && entity.getData().list.size() > 0) {
                    for (PublishFailDraftEntity item : entity.getData().list) {
                        draftList.add(new NewDraftDelegateEntity(item));
                    }
                }
                List<NewDraftEntity> resultFailDraftList = DraftHelper.getDrafts(3);
                for (NewDraftEntity item : resultFailDraftList) {
                    draftList.add(new NewDraftDelegateEntity(item));
                }
                statusView.dismissLoadingView();
                // The empty view appears only when both sources gave nothing, and setData still
                // runs with the empty list.
                if (draftList.size() == 0) {
                    statusView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
                }
                pullRecyclerView.setData(draftList);
            }

            @Override
            public void onFail(Call<BaseEntity<PublishFailDraftResponse>> call, Throwable t, int errorStatus) {
                // Shows the failed state with the status code from the callback.
                statusView.showFailed(false, errorStatus);
            }

            @Override
            public void onOtherRet(BaseEntity<PublishFailDraftResponse> entity, int errorStatus) {
                statusView.showFailed(false, errorStatus);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        // Any pause triggers a full reload when the fragment resumes.
        needRefresh = true;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        if (needRefresh) {
            // Resets the list view before the first page is reloaded.
            pullRecyclerView.reset();
            loadDrafts();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops reaching this fragment once
        // it is destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Handler for FileEntity events; the event's contents are not read, and it only triggers a
     * list refresh.
     */
    public void onEvent(FileEntity fileEntity) {
        pullRecyclerView.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
