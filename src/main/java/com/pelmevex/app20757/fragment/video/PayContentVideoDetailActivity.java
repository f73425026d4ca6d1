/*
 * Shows the detail page for a paid video. Cursor-paged requests to ContentPayApi fetch the video
 * and its comments. The video plays in a web view when its entry carries a URL, and in the native
 * player otherwise, while headers and comments fill a delegate adapter below it. getData drives
 * the page: the first response binds the video, hot replies, the comment feed and the share
 * actions, and later responses only append comments. The loading, hasMore, page and cursor fields
 * are shared between getData and the scroll loader. A caller may also pass a start position and a
 * static callback that receives the video info when the user leaves.
 */
package com.pelmevex.app20757.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowVideoEntity;
import com.pelmevex.app20757.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app20757.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app20757.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app20757.wedgit.video.VideoCommentAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.pelmevex.app20757.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app20757.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import shared.app.core.util.PageNavigator;
import lib.app.core.widget.preload.LoadMoreCallback;
import lib.app.module.widget.player.PlayHelper;
import lib.base.core.api.ContentPayApi;
import lib.base.core.callback.data.DataCallback;
import shared.base.core.callback.RequestCallback;
import lib.core.base.util.ScreenHelper;
import lib.base.core.widget.click.NoDoubleClickListener;
import lib.app.module.widget.dialog.ShareDialog;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import shared.common.utils.AccountUtils;
import lib.common.util.HeartbeatScheduler;
import lib.base.util.StringUtil;
import shared.common.utils.drawable.DrawableTinter;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

/**
 * Its fields are mostly public and filled in init or by the first response, so code reading them
 * before the first response may see null.
 */
public class PayContentVideoDetailActivity extends BaseActivity {

    public TextView titleView;
    public TextView viewCountView;
    public TextView descriptionView;
    public TextView commentNumberView;
    public TextView bottomCommentsView;
    public TextView praiseNumberView;
    public ContentPayVideoPlayView playView;
    public WebViewPlayView webPlayView;
    public LinearLayout commentButton;
    public LinearLayout praiseButton;
    public RelativeLayout bottomPraiseLayout;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;
    private Drawable praiseDrawable;
    public RImageView avatarView;
    public String videoId;
    public PayContentVideoDetailAdapter detailAdapter;
    public RLinearLayout commentLayout;
    public RelativeLayout commentIconLayout;
    public ContentPayVideoInfo videoInfo;
    /**
     * Set before each request and cleared in onAfter. The scroll loader reads it so that only one
     * page request is in flight at a time.
     */
    private boolean loading = false;
    /**
     * Becomes false once a response brings an empty comment feed, which stops the scroll loader
     * from asking for more.
     */
    private boolean hasMore = true;
    /**
     * Opaque paging position sent with each request and replaced by the value each successful
     * response returns. "0" means start from the beginning.
     */
    public String cursor = "0";
    public ForumPlateShareEntity shareEntity;
    private ShareDialog shareDialog;
    public RelativeLayout shareLayout;
    public VideoCommentView commentView;
    /**
     * Stays null when the user is not logged in, because startHeartbeat returns before creating
     * it.
     */
    public Runnable pollRunnable;
    public RecyclerView recyclerView;
    public PlayHelper playHelper;
    /**
     * Start position passed by the caller; it is copied onto the bound video so playback can
     * resume there.
     */
    public long playProgress;
    public boolean needCallBack = false;
    /**
     * Static, so only one pending callback exists across all instances. Each new launch through
     * the long overload replaces it, and onBackPressed clears it after use.
     */
    public static DataCallback<ContentPayVideoInfo> callBack;

    /**
     * 页面
     */
    private int page = 1;
    /**
     * Holds the last orientation reported to onConfigurationChanged; it starts at 1.
     */
    private int orientation = 1;

    /**
     * Passes no progress or callback flag, so init reads a start position of 0 and needCallBack
     * stays false.
     */
    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * The callback cannot travel in the Intent, so it is parked in the static field before the
     * activity starts. needCallBack in the extras decides whether this instance will use it.
     */
    public static void naveToActivity(Context context, String videoId, long playGrogress, boolean needCallBack, DataCallback<ContentPayVideoInfo> callBack) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", playGrogress);
        intent.putExtra("needCallBack", needCallBack);
        PayContentVideoDetailActivity.callBack = callBack;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);

        // The guard keeps this activity from being registered on the bus twice, which would
        // deliver each ReplyInfoEvent twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        videoId = getIntent().getStringExtra("videoId");
        playProgress = getIntent().getLongExtra("currentProgress", 0);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);
        titleView = findViewById(R.id.tv_title);
        viewCountView = findViewById(R.id.tv_view_count);
        descriptionView = findViewById(R.id.tv_jianjian_title);
        commentNumberView = findViewById(R.id.tv_comment_number);
        praiseNumberView = findViewById(R.id.tv_praise_number);
        playView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentButton = findViewById(R.id.ll_comment);
        praiseButton = findViewById(R.id.ll_praise);
        bottomPraiseLayout = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentLayout = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentsView = findViewById(R.id.tv_bottom_comments_num);
        shareLayout = findViewById(R.id.rl_share);
        avatarView = findViewById(R.id.iv_avatar);
        // Loads the logged-in user's avatar as a 200x200 circle beside the comment box, falling
        // back to the default avatar on a missing or failed image.
        ImageLoader.INSTANCE.loadImage(avatarView, UserSession.getInstance().getAvatar(), ImageOptions.newBuilder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).resize(200, 200).circle(true).build());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A zero change duration makes item change notifications apply without the change
        // cross-fade.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        detailAdapter = new PayContentVideoDetailAdapter(this, recyclerView.getRecycledViewPool(), layoutManager, videoId);
        recyclerView.setAdapter(detailAdapter);
        // Footer taps: 1106 re-requests the same cursor, and 1108 opens the reply composer. For
        // 1109, page and cursor are reset and the adapter is cleared first, so that the refetch
        // takes the first-page branch and rebinds the video from scratch.
        detailAdapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int type) {
                if (type == 1106) {
                    getData();
                } else if (type == 1109) {
                    page = 1;
                    cursor = "0";
                    detailAdapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.showRefreshing();
                } else if (type == 1108) {
                    showBottomReplyView();
                }
            }
        });
        // With a preload count of 0 and refreshing always false, only hasMore and loading decide
        // when loadMore fires. loadMore sets footer state 1103 before requesting the next page.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public int getPreloadCount() {
                return 0;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isRefreshing() {
                return false;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void loadMore() {
                detailAdapter.setFooterState(1103);
                getData();
            }
        }));
        commentLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();
            }
        });
        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                detailAdapter.scrollToComment();
            }
        });
        // getData is asynchronous. playHelper is created here, before any response can reach
        // bindVideoEntity, which calls start or stop on it.
        mLoadingView.showLoading(true);
        getData();
        startHeartbeat();
        playHelper = new PlayHelper(this);
    }


    // Schedules a watch report 15 seconds after the page opens, for logged-in users only.
    private void startHeartbeat() {
        if (!UserSession.getInstance().isLogin()) {
            return;
        }
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // videoId is parsed with Integer.valueOf, so a non-numeric id throws
                // NumberFormatException. All four callbacks are empty, so the outcome of the
                // report has no effect on the page.
                HttpClient.getInstance().create(ContentPayApi.class).reportWatch(Integer.valueOf(videoId)).enqueue(new RequestCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> data) {

                    }
                });
            }
        };
        // The runnable never reposts itself, so each page open sends at most one report. onDestroy
        // removes it if the page closes before the delay ends.
        HeartbeatScheduler.getInstance().postDelayed(pollRunnable, 15 * 1000);
    }

    /**
     * Left empty so this page keeps whatever theme the base class applies, without the per-page
     * override.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // While the native player is visible in landscape, back only turns the screen to portrait.
        // A second back then leaves the page.
        if (playView.getVisibility() == View.VISIBLE) {
            if (!playView.isPortrait()) {

                AccountUtils.getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                super.onBackPressed();
                // Hands videoInfo (null if no video was ever bound) to the waiting caller once,
                // then drops the static reference so a later page cannot call it again.
                if (callBack != null && needCallBack) {
                    callBack.getData(videoInfo);
                    callBack = null;
                }
            }
        } else {
            super.onBackPressed();
            if (callBack != null && needCallBack) {
                callBack.getData(videoInfo);
                callBack = null;
            }
        }

    }

    /**
     * Compares the string count with "0". A zero count shows a fixed label on the top button and
     * leaves the bottom badge blank, instead of printing 0.
     */
    private void setReplyCount(String replyCount) {
        if (!replyCount.equals("0")) {
            commentNumberView.setText(replyCount + "");
            bottomCommentsView.setText(replyCount + "");
        } else {
            commentNumberView.setText("评论");
            bottomCommentsView.setText("");
        }
    }

    private void getData() {
        loading = true;
        HttpClient.getInstance().create(ContentPayApi.class).getVideoDetail(videoId, cursor).enqueue(new RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            // page, not cursor, chooses the branch. page is 1 only for the first successful
            // response after open or after the 1109 reset.
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                if (page == 1) {
                    List<ModuleItemEntity> head = data.getData().getHead();
                    // The first head item is the video itself. It is converted, bound to the
                    // player, and removed, so that the adapter receives only the remaining header
                    // modules.
                    if (head.size() > 0) {
                        ModuleItemEntity video = head.get(0);
                        InfoFlowVideoEntity feed = PayContentVideoDetailActivity.getInfoFlowEntity(video.getData(), InfoFlowVideoEntity.class);
                        bindVideoEntity(feed);
                        head.remove(0);
                    }

                    detailAdapter.addData(head);
                    List<ModuleItemEntity> hotReply = data.getData().getExt() != null ? data.getData().getExt().getHot_reply() : null;
                    if (hotReply != null && hotReply.size() > 0) {
                        ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
                        moduleItemEntity.setLine(0);
                        moduleItemEntity.setType(999999);
                        InfoFlowTitleModelEntity layoutEntity = new InfoFlowTitleModelEntity();
                        layoutEntity.title = "热门评论";
                        moduleItemEntity.setData(layoutEntity);
                        hotReply.add(0, moduleItemEntity);
                        detailAdapter.addData(hotReply);
                    }
                    // A non-empty first feed gets its own title row and moves page to 2, so the
                    // next response takes the append branch. An empty one sets footer 1108 and
                    // stops paging.
                    List<ModuleItemEntity> feed = data.getData().getFeed();
                    if (feed != null && feed.size() > 0) {
                        ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
                        moduleItemEntity.setLine(0);
                        moduleItemEntity.setType(999999);
                        InfoFlowTitleModelEntity layoutEntity = new InfoFlowTitleModelEntity();
                        layoutEntity.title = "全部评论";
                        moduleItemEntity.setData(layoutEntity);
                        feed.add(0, moduleItemEntity);
                        detailAdapter.addData(feed);
                        page++;
                        hasMore = true;
                        detailAdapter.setFooterState(1104);
                    } else {
                        detailAdapter.setFooterState(1108);
                        hasMore = false;
                    }
                    // Share buttons on both players and the share bar are wired only when the
                    // response has share data. This guarantees that showShareDialog never runs
                    // with a null shareEntity.
                    if (data.getData().getExt() != null) {
                        shareEntity = data.getData().getExt().getShare();
                        if (shareEntity != null) {
                            playView.setShareIconVisiable(new DataCallback() {
                                @Override
                                public void getData(Object d) {
                                    showShareDialog();

                                }
                            });
                            webPlayView.setShareIconVisiable(new DataCallback() {
                                @Override
                                public void getData(Object d) {
                                    showShareDialog();

                                }
                            });
                            shareLayout.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    showShareDialog();
                                }
                            });
                        }

                    }

                } else {
                    // Later pages append the feed as-is, without a title row. An empty feed ends
                    // paging with footer 1105, unlike the 1108 used on the first page.
                    List<ModuleItemEntity> feed = data.getData().getFeed();
                    if (feed.size() > 0) {
                        detailAdapter.addData(feed);
                        hasMore = true;
                        page++;
                        detailAdapter.setFooterState(1104);
                    } else {
                        hasMore = false;
                        detailAdapter.setFooterState(1105);
                    }
                }
                // Stored after either branch, so the next request continues from where the server
                // says this one stopped.
                cursor = data.getData().getCursors();

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                // Network failures and non-success return codes both go to showLoadFailed, which
                // chooses between the full-page failure view and the retry footer by page.
                showLoadFailed(errorType);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                showLoadFailed(ret);
            }

            @Override
            public void onAfter() {

                // Clearing the flag here lets the scroll loader or a footer tap request again once
                // this call has finished.
                loading = false;

            }

        });

    }

    /**
     * Converts a loosely typed module payload by serialising it back to a JSON string and parsing
     * that into mClass with fastjson. Data that is not a JSONObject triggers the caught
     * ClassCastException and yields null. The cast to T is unchecked, so a wrong mClass would only
     * fail where the caller uses the result.
     */
    public static <T> T getInfoFlowEntity(Object data, Class mClass) {
        try {
            JSONObject gsonData = (JSONObject) data;
            String jsonString = gsonData.toJSONString();
            return (T) JSON.parseObject(jsonString, mClass);
        } catch (ClassCastException exception) {
        }
        return null;
    }

    // A first page that fails shows the failure view (a tap on it tries again); a later page
    // shows the retry footer.
    private void showLoadFailed(int type) {
        try {
            if (page == 1) {
                mLoadingView.showFailed(type);
                mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        mLoadingView.showLoading(true);
                        getData();
                    }
                });
            } else {
                detailAdapter.setFooterState(1106);
                mLoadingView.dismissLoadingView();
            }
        } catch (Exception exception) {
            // Swallows any exception from the loading view or adapter so that a failed request
            // cannot crash the page.
            exception.printStackTrace();
        }
    }

    private void bindVideoEntity(InfoFlowVideoEntity entity) {
        // Only the first item is used. An empty item list binds nothing and leaves the comment and
        // praise buttons without listeners.
        if (entity.getItems().size() > 0) {
            videoInfo = entity.getItems().get(0);
            videoInfo.setCurrentProgress(playProgress);
            // A non-empty URL means web playback: the web view is shown and the play helper is
            // stopped. Otherwise the native player is shown, given the resume progress, and the
            // helper is started.
            if (!StringUtil.isEmpty(videoInfo.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(videoInfo.getUrl());
                playHelper.stop();
            } else {
                playView.setVisibility(View.VISIBLE);
                playView.bindVideo(videoInfo, videoId);
                playHelper.start();
            }
            titleView.setText(videoInfo.getTitle());
            // A view count of "0" shows a fixed label instead of the number, the same rule used
            // for replies and likes.
            if (!videoInfo.getView_num().equals("0")) {
                viewCountView.setText(videoInfo.getView_num() + "");
            } else {
                viewCountView.setText("播放");
            }
            descriptionView.setText(videoInfo.getDescription());

            setReplyCount(videoInfo.getReply_num());
            refreshPraiseState(videoInfo);
            // The listeners are set after videoInfo is assigned, and they capture that object, so
            // praise updates change the same instance later returned through the back callback.
            commentButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });
            praiseButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(videoInfo);
                }
            });
            bottomPraiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(videoInfo);
                }
            });
        }

    }

    private void refreshPraiseState(ContentPayVideoInfo video) {
        if (video.getIs_like()) {
            // The tinted drawable is built once, in the app's main colour, and then shared by both
            // icons on every later refresh.
            if (praiseDrawable == null) {
                praiseDrawable = DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(mContext));
            }
            praiseIcon.setImageDrawable(praiseDrawable);
            bottomPraiseIcon.setImageDrawable(praiseDrawable);
            praiseNumberView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            // The unliked state restores the plain icon and a fixed dark grey (#222222) count
            // colour.
            praiseNumberView.setTextColor(Color.parseColor("#222222"));
        }
        // Like counts follow the same string rule: "0" shows a text label, and any other value is
        // printed as received.
        if (!video.getLike_num().equals("0")) {
            praiseNumberView.setText(video.getLike_num() + "");
        } else {
            praiseNumberView.setText("点赞");
        }
    }

    private void praiseVideo(ContentPayVideoInfo video) {
        // The first argument to praise is always 0 and the id comes from videoId, not from the
        // video argument. Failures and non-success codes are ignored, leaving the display
        // unchanged.
        HttpClient.getInstance().create(ContentPayApi.class).praise(0, Integer.valueOf(videoId)).enqueue(new RequestCallback<BaseEntity<PraiseResult>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable t, int errorType) {

            }

            @Override
            public void onOtherRet(BaseEntity<PraiseResult> data, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<PraiseResult> data) {
                // Success only ever marks the video as liked, and the count comes from the
                // server's response rather than a local increment.
                video.setIs_like(true);
                video.setLike_num(data.getData().getLike_num());
                refreshPraiseState(video);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // The new orientation is recorded before the superclass handles the change. The adapter is
        // notified after the screen adaptation, so every row rebinds under the updated metrics.
        orientation = configuration.orientation;
        super.onConfigurationChanged(configuration);
        ScreenHelper.adaptScreen(this);

        detailAdapter.notifyDataSetChanged();
        // Only the native player is told about the rotation; the web player gets no call here.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (playView.getVisibility() == View.VISIBLE) {
                playView.onLandscape();
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (playView.getVisibility() == View.VISIBLE) {
                playView.onPortrait();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending watch report and stops the play helper before the superclass tears
        // the activity down.
        HeartbeatScheduler.getInstance().removeCallbacks(pollRunnable);
        playHelper.stop();
        super.onDestroy();
    }

    public void onEvent(ReplyInfoEvent replyInfoEvent) {
        // Reacts only to events for this video (side id equal to the parsed videoId) with the type
        // "comment". Reply events for other pages are ignored.
        if (replyInfoEvent.getSideId() == Integer.valueOf(videoId).intValue() && "comment".equals(replyInfoEvent.getType())) {
            showReplyView(replyInfoEvent.getSideId(), replyInfoEvent.getReplyId(), replyInfoEvent.getReplyUsername());
        }
    }

    public void showBottomReplyView() {
        if (UserSession.getInstance().isLogin()) {
            // A reply id of 0 targets the video itself rather than a comment. Users who are not
            // logged in are sent to the login page instead.
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            PageNavigator.toLogin(mContext);
        }
    }

    public void showReplyView(int sideId, final int replyId, final String replyUsername) {
        // Returns without opening the composer while FaceAuthLimitUtil reports the restriction for
        // 1.
        if (FaceAuthLimitUtil.INSTANCE.isRestricted(1)) {//录制人脸的限制
            return;
        }
        // The comment view is created once and reused. Each call re-shows it with the new target
        // and replaces its reply listener.
        if (commentView == null) {
            commentView = new VideoCommentView();
        }
        commentView.setType(1);
        commentView.show(this.getSupportFragmentManager(), sideId, replyId, replyUsername,
                "", false, 0);
        commentView.setOnReplyListener(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity replyCallBackEntity) {
                // A positive replyId means the reply answered an existing comment, so every
                // comment adapter whose entity has that id is updated in place.
                if (replyId > 0) {
                    List<VideoCommentAdapter> commentAdapters = detailAdapter.findAdaptersByType(VideoCommentAdapter.class);
                    for (VideoCommentAdapter adapter : commentAdapters) {
                        PaiReplyEntity targetPai = adapter.getReplyEntity();
                        if (targetPai.getId() == replyId) {
                            List<PaiReplyEntity> items = targetPai.getItems();
                            // The reply count is a string, so it is parsed, incremented and turned
                            // back into text; for example "5" becomes "6". The new reply is added
                            // to the inline preview only while it holds fewer than 3 items, so 2
                            // grows to 3 but 3 stays 3.
                            targetPai.setReply_num(Integer.valueOf(targetPai.getReply_num()) + 1 + "");
                            if (items.size() < 3) {
                                items.add(replyCallBackEntity.getReply().getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A top-level reply is added through the delegate adapter. If the footer
                    // showed 1108 because the list was empty, it switches to 1105 now that a
                    // comment exists.
                    detailAdapter.addReply(replyCallBackEntity.getReply());
                    if (detailAdapter.getFooterState() == 1108) {
                        detailAdapter.setFooterState(1105);
                    }
                }
                // The total shown afterwards comes from the server's reply callback, not from a
                // local count.
                setReplyCount(replyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }

        });
    }

    /**
     * The dialog is built once with 8 and reused. Each call rebuilds the share data from the
     * shareEntity field, which getData assigns before any share button is wired.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 8).build();
        }
        // The local variable shadows the field of the same name, so the field is read through
        // this. The videoId is turned into a string by concatenation.
        ShareEntity shareEntity = new ShareEntity("" + videoId,
                this.shareEntity.getTitle(),
                this.shareEntity.getUrl(),
                this.shareEntity.getDesc(),
                this.shareEntity.getImage(),
                8,
                0,
                0,
                1,
                this.shareEntity.getDirect());
        // The local share entry carries only the share URL, taken from the same field.
        LocalShareEntity localShareEntity = new LocalShareEntity(this.shareEntity.getUrl(), null);
        shareDialog.showShare(shareEntity, localShareEntity, null);
    }
}
