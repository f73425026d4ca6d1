/*
 * Shows one forum's detail page: it reads the forum id and title from the launching intent, then
 * loads the forum's data through ForumModel and hands it to a ForumAdapter in a RecyclerView.
 * loadPage is the single entry for fetching; the first load, pull-to-refresh, the retry click on
 * the loading view and a TRYAGAIN handler message all go through it. Success on page 1 replaces
 * the adapter's forum, masters and active users. A failure on page 1 shows the failure state with
 * a retry listener. The publish button goes to post-type selection when a user session is logged
 * in, and to login otherwise.
 */
package com.pelmevex.app20757.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.api.ForumModel;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.http.EntityCallback;
import com.pelmevex.app20757.entity.forum.ForumResultEntity;
import lib.common.util.StringUtils;
import okhttp3.Request;
import lib.common.user.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ForumDetailActivity extends BaseActivity {

    @BindView(R.id.forumdetail_recyclerView_tiezi)
    RecyclerView recyclerView;
    @BindView(R.id.forumdetail_swiperefreshlayout)
    SwipeRefreshLayout forumdetail_swiperefreshlayout;
    @BindView(R.id.forumdetail_tv_forum_name)
    TextView forumdetail_tv_forum_name;
    @BindView(R.id.forumdetail_toolbar)
    Toolbar forumdetail_toolbar;
    @BindView(R.id.forumdetail_imv_publish)
    ImageButton forumdetail_imv_publish;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    /**
     * Created at the end of initViews, so it exists before the first loadPage callback can touch
     * it.
     */
    private com.pelmevex.app20757.activity.Forum.adapter.ForumAdapter adapter;
    private ForumModel<ForumResultEntity> forumModel;
    private LinearLayoutManager layoutManager;
    /**
     * Stays empty if the intent carries no "fid" extra, and an empty id makes initData close the
     * activity instead of loading.
     */
    private String forumId="";
    private String forumTitle="";
    /**
     * Current page number; the shown code only sets it to 1, so every success takes the page-1
     * replace branch.
     */
    private int page = 1;
    private boolean hasMore = false;
    private List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> activeUsers = new ArrayList<>();
    private List<ForumResultEntity.ForumThreadEntity.MasterEntity> masters = new ArrayList<>();
    /**
     * Still null when the adapter is constructed; the forum arrives later through adapter.setForum
     * on a page-1 success.
     */
    private ForumResultEntity.ForumThreadEntity.ForumEntity forum;
    public final static String FID = "fid";
    public final static String TITLE = "title";
    /**
     * Message code that the handler turns into a reload of the current page.
     */
    public final static int TRYAGAIN = 0X01;
    /**
     * Built without a Looper argument, so it uses the looper of the thread creating the activity,
     * and handleMessage runs there.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==TRYAGAIN){
                ForumDetailActivity.this.loadPage(page);
            }
        }
    };

    /**
     * The parameter shadows the page field: the page == 1 checks in the callbacks test the value
     * passed in, while the retry clicks reload the field's current value.
     */
    private void loadPage(final int page) {
        forumModel.requestForum(forumId, new EntityCallback<ForumResultEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);

            }

            @Override
            public void onAfter() {
                super.onAfter();
                try {
                    // The null check covers callbacks that arrive after the views are unbound;
                    // only an active refresh is turned off, so this is harmless after a first load
                    // that was not started by a swipe.
                    if (forumdetail_swiperefreshlayout != null && forumdetail_swiperefreshlayout.isRefreshing()) {
                        forumdetail_swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int retcode) {
                try {

                    // Only a failed first page replaces the screen with the failure state; for
                    // later pages the error is ignored here.
                    if (page == 1) {
                        // The retcode from the failed request picks what the failure view shows; a
                        // tap on it shows loading again and retries.
                        mLoadingView.showFailed(retcode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingView.showLoading();
                                loadPage(ForumDetailActivity.this.page);
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onSuccess(com.pelmevex.app20757.entity.forum.ForumResultEntity data) {
                super.onSuccess(data);
                try {
                    mLoadingView.dismissLoadingView();
                    // A ret of 0 marks success. Any other value is treated as a server-side
                    // failure, even though the request itself went through.
                    if (data.getRet() == 0) {
                        if (page == 1) {
                            // Clears old rows before the three sections are set, so a refresh
                            // replaces the content instead of adding to it. For example, a swipe
                            // sets page to 1, and the new forum, masters and active users
                            // overwrite the previous ones.
                            adapter.clear();
                            adapter.setForum(data.getData().getForum());
                            adapter.setMasters(data.getData().getMaster());
                            adapter.setActiveUsers(data.getData().getActiveuser());
                        }
                    } else {
                        adapter.setLoadState(3);
                        if (page == 1) {
                            mLoadingView.showFailed(data.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading();
                                    loadPage(ForumDetailActivity.this.page);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forumdetail);
        try {
            // getExtras() returns null when the intent has no extras; the resulting
            // NullPointerException is caught below and both values fall back to "".
            forumId = getIntent().getExtras().getString(FID,"");
            forumTitle=getIntent().getExtras().getString(TITLE,"");
        }catch (Exception e){
            e.printStackTrace();
            forumId="";
            forumTitle="";
        }

        if (!StringUtils.isEmpty(forumId)){
            // Views must be bound before initViews, which uses every bound field. initViews must
            // run before loadPage because it creates forumModel and the adapter.
            ButterKnife.bind(this);
            setSlidrCanBack();
            initViews();
            mLoadingView.showLoading();
            loadPage(page);
        }else {
            // The message text says the forum id must not be empty.
            Toast.makeText(mContext,"fid不能为空",Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    protected void initEvents() {

    }

    private void initViews() {
        forumdetail_toolbar.setContentInsetsAbsolute(0, 0);
        forumdetail_tv_forum_name.setText(forumTitle);
        // Created here rather than in a field initializer, so it exists only when a valid forum id
        // was found.
        forumModel = new ForumModel<>();
        forumdetail_swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        forumdetail_swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 routes the response into the page-1 branch, which clears and
                // refills the adapter.
                page = 1;
                loadPage(page);
            }
        });

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Lets the layout manager return its child views to the pool when the RecyclerView is
        // detached.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Remembered on every scroll so that the idle-state check can tell whether the
                // list's end is showing.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The end is reached when the last visible index plus one equals the item count.
                // For example, with 10 items the last visible index is 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // reached the last item; no further page is requested here
                    if (hasMore) {
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        forumdetail_imv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in session goes to post-type selection, carrying this forum's id
                // and name as "fid" and "fname".
                if (UserSession.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, SelectTypeActivity.class);
                    intent.putExtra("fid", "" + forumId);
                    intent.putExtra("fname", "" + forumTitle);
                    mContext.startActivity(intent);
                } else {
                    Intent it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                }
            }
        });
        // Receives the activity's list fields and the still-null forum.
        adapter = new com.pelmevex.app20757.activity.Forum.adapter.ForumAdapter(this, activeUsers, masters, forum);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the default back handling.
        finish();
    }

}
