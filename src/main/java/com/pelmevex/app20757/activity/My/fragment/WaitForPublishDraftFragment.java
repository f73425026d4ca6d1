/*
 * Shows the user's saved drafts from DraftHelper.getDrafts(0) in a pull-to-refresh list, wrapping
 * each entry in a NewDraftDelegateEntity for NewDraftListAdapter. On first visibility it calls
 * syncDrafts(0), shows the loading view, hooks pull-to-refresh to loadDrafts and loads once. Later
 * loads come from a pull, from refreshDrafts, or from becoming visible again after having been
 * hidden. Each load rebuilds the list and the adapter from scratch.
 */
package com.pelmevex.app20757.activity.My.fragment;

import butterknife.BindView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.MyDraftActivity;
import com.pelmevex.app20757.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app20757.base.BaseLazyFragment;
import com.pelmevex.app20757.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app20757.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;

import lib.base.core.draft.DraftHelper;
import com.wangjing.utilslibrary.DensityUtil;
import lib.base.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class WaitForPublishDraftFragment extends BaseLazyFragment {
    private NewDraftListAdapter adapter;
    @BindView(R.id.pull_recyclerView)
    public PullRefreshRecycleView pullRecyclerView;
    public boolean isLoaded = false;
    private List<NewDraftDelegateEntity> delegateEntities;
    private List<NewDraftEntity> draftEntities;
    private boolean decorationAdded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_for_publish_draft;
    }

    @Override
    public void init() {

    }

    private void loadDrafts() {
        // size() is called directly on the result, so getDrafts must return a list here, even an
        // empty one.
        draftEntities = DraftHelper.getDrafts(0);
        if (draftEntities.size() == 0) {
            mLoadingView.showEmptyMessage("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
        delegateEntities = new ArrayList<>();
        for (NewDraftEntity entity : draftEntities) {
            NewDraftDelegateEntity delegateEntity = new NewDraftDelegateEntity(entity);
            delegateEntities.add(delegateEntity);
        }
        // A new adapter is built on every load, and getActivity() is cast, so this fragment must
        // sit inside MyDraftActivity or the cast throws.
        adapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), delegateEntities);
        // The flag keeps the 14dp bottom spacing from being added again on each reload, where the
        // spacing would otherwise stack.
        if (!decorationAdded) {
            pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14.0f), true));
            decorationAdded = true;
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(adapter);
        pullRecyclerView.setmPageSize(999);
    }

    @Override
    public void onFirstUserVisible() {
        DraftHelper.syncDrafts(0);
        mLoadingView.showLoadingView(false);
        // A pull only re-reads local drafts; syncDrafts runs only on this first visibility.
        pullRecyclerView.setOnRefreshListener(this::loadDrafts);
        loadDrafts();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Set only when the fragment goes out of view, so onUserVisible reloads only after one
        // hide; the first showing is handled by onFirstUserVisible.
        isLoaded = true;
    }

    @Override
    public void onUserVisible() {
        if (isLoaded) {
            // The pull view is reset before the reload so its state starts over along with the new
            // adapter.
            pullRecyclerView.reset();
            loadDrafts();
        }
    }

    /**
     * Public entry point so the host can reload the list, without syncing first.
     */
    public void refreshDrafts() {
        loadDrafts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.d("hiden" + hidden);
        super.onHiddenChanged(hidden);
    }
}
