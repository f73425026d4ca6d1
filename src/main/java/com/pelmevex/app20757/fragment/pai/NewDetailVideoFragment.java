/*
 * Runs a vertical pager of posts that snaps one page at a time and plays the page that settles on
 * screen. init reads the arguments into fields, wires the adapter and an idle-scroll listener,
 * zooms the list in from the tapped item's rectangle and calls load. onPageShown plays the fully
 * visible page through play and calls load again when that page is one of the last two. load pages
 * by cursor, replacing the list on a first load and appending otherwise. The one live player is
 * also held by PlayerControl, which onResume starts, onPause pauses and onDestroyView clears.
 */
package com.pelmevex.app20757.fragment.pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.source.UrlSource;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app20757.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

import lib.app.module.api.PaiService;
import lib.base.module.util.player.control.PlayerControl;
import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The short-video pager: one post (or ad) a page, the page on screen playing. It starts with the
 * post that was tapped (firstTargetId) and loads the next pages as the last ones come near.
 */
public class NewDetailVideoFragment extends BaseFragment {

    /** The state of the player on screen (the player's states: 3 started, 4 paused). */
    public static int playState;

    private int mode;
    private int firstTargetType;
    private String firstTargetId;
    private int firstRelateId;
    /**
     * Paging key sent with each request. "0" means load from the start, and each non-empty page
     * sets it to that page's last target id.
     */
    private String cursor;
    /**
     * When true, load sets noMore after the first answer, so no further page is requested.
     */
    private boolean isSingle;
    private String scenario;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private NewDetailVideoAdapter adapter;
    private AliyunRenderView currentPlayer;
    /**
     * Adapter position of the page now playing. -1 means none, so any settled position, including
     * 0, passes onPageShown's check.
     */
    private int currentPosition = -1;
    /**
     * True while a request is in flight, which keeps onPageShown from starting a second load.
     */
    private boolean loading;
    private boolean noMore;

    public static NewDetailVideoFragment newInstance(int mode, int firstTargetType, String firstTargetId, int firstRelateId,
                                                     String cursor, int replyTotal, boolean isInMainTab, boolean isSingle,
                                                     String sourceTag, int targetX, int targetY, int targetWidth,
                                                     int targetHeight, String scenario) {
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putInt("first_target_type", firstTargetType);
        args.putString("first_target_id", firstTargetId);
        args.putInt("first_relate_id", firstRelateId);
        args.putString("cursor", cursor);
        args.putInt("reply_total", replyTotal);
        args.putBoolean("is_in_main_tab", isInMainTab);
        args.putBoolean("is_single", isSingle);
        args.putString("source_tag", sourceTag);
        // Packed as x, y, width, height, the order zoomInFrom reads it in.
        args.putIntArray("target_rect", new int[]{targetX, targetY, targetWidth, targetHeight});
        args.putString("scenario", scenario);
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_detail_video;
    }

    @Override
    public void init() {
        Bundle args = requireArguments();
        mode = args.getInt("mode");
        firstTargetType = args.getInt("first_target_type");
        firstTargetId = args.getString("first_target_id");
        firstRelateId = args.getInt("first_relate_id");
        cursor = args.getString("cursor");
        isSingle = args.getBoolean("is_single");
        scenario = args.getString("scenario");

        recyclerView = mRootView.findViewById(R.id.rv_video);
        ImageView back = mRootView.findViewById(R.id.imv_back);
        back.setVisibility(args.getBoolean("is_in_main_tab") ? View.GONE : View.VISIBLE);
        back.setOnClickListener(v -> requireActivity().onBackPressed());
        CircleTaskProgress taskProgress = mRootView.findViewById(R.id.circle_task_progress);

        adapter = new NewDetailVideoAdapter(mContext, recyclerView, taskProgress, requireActivity(), getChildFragmentManager(),
                pos -> recyclerView.post(() -> adapter.removeItem(pos)));
        adapter.setSourceTag(args.getString("source_tag"));
        adapter.setReplyTotal(args.getInt("reply_total"));
        adapter.setClickListener(this::share);
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Snapping makes each fling settle on a single page. If no item is fully visible when
        // scrolling goes idle, the position is -1 and onPageShown ignores it.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageShown(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        zoomInFrom(args.getIntArray("target_rect"));
        mLoadingView.showLoading();
        load();
    }

    /** Grows the pager out of the tapped item's place (x, y, width, height; none when 0). */
    private void zoomInFrom(int[] rect) {
        // A zero width or height means there is no tapped rectangle, so the list shows at full
        // size with no animation.
        if (rect[2] <= 0 || rect[3] <= 0) {
            return;
        }
        recyclerView.setPivotX(rect[0] + rect[2] / 2f);
        recyclerView.setPivotY(rect[1] + rect[3] / 2f);
        // The list starts at the tapped width as a share of the screen and grows to full size in
        // 250 ms around the item's centre. For example, 360 px on a 1080 px screen gives a
        // starting scale of 0.333.
        float scale = (float) rect[2] / DensityUtil.getScreenWidth(mContext);
        recyclerView.setScaleX(scale);
        recyclerView.setScaleY(scale);
        recyclerView.animate().scaleX(1f).scaleY(1f).setDuration(250).start();
    }

    private void load() {
        loading = true;
        // Decided before the request and captured by the callbacks. A cursor of "0" (set by
        // onResume) or an empty adapter makes this a first load, which replaces the data and
        // reports failures on the loading view.
        boolean first = "0".equals(cursor) || adapter.getItemCount() == 0;
        HttpClient.getInstance().create(PaiService.class)
                .getVideoList(mode, firstTargetType, firstTargetId, firstRelateId, cursor, scenario)
                .enqueue(new RequestCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiNewDetailEntity>> data) {
                        List<PaiNewDetailEntity> page = data.getData();
                        // An empty page ends paging, and so does any answer when isSingle is set.
                        // An empty page leaves cursor unchanged.
                        noMore = page.isEmpty() || isSingle;
                        if (!page.isEmpty()) {
                            cursor = String.valueOf(page.get(page.size() - 1).getTarget_id());
                        }
                        if (first) {
                            mLoadingView.dismissLoadingView();
                            adapter.setData(page);
                            // Posted rather than called directly, so play looks up the first
                            // page's holder after the new data has reached the list. Page 0 passes
                            // because currentPosition is -1 on a fresh start and after onResume's
                            // reset.
                            recyclerView.post(() -> onPageShown(0));
                        } else {
                            adapter.addData(page);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiNewDetailEntity>> data, int ret) {
                        // Only a first load shows the server's text. A failed later page is silent
                        // and is requested again on the next idle scroll near the end.
                        if (first) {
                            mLoadingView.showFailed(false, data.getText());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiNewDetailEntity>>> call, Throwable t, int code) {
                        if (first) {
                            mLoadingView.showFailed(code);
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Cleared here so it resets after success and failure alike. The finish
                        // listener is told only about first loads.
                        loading = false;
                        if (first && onLoadFinishListener != null) {
                            onLoadFinishListener.onLoadFinish();
                        }
                    }
                });
    }

    /** The page at position settled on screen: it plays, and the next pages load when it is near the end. */
    private void onPageShown(int position) {
        if (position < 0 || position == currentPosition || isDetached() || recyclerView == null) {
            return;
        }
        currentPosition = position;
        play(position);
        // With 10 items, positions 8 and 9 trigger a load and position 7 does not.
        if (!noMore && !loading && position >= adapter.getItemCount() - 2) {
            load();
        }
    }

    private void play(int position) {
        // Only one player plays at a time, so the previous page's player is released first.
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
        RecyclerView.ViewHolder found = recyclerView.findViewHolderForAdapterPosition(position);
        // When a position has no video holder (another item type, or a page not yet laid out),
        // nothing plays. PlayerControl is cleared so that onResume and onPause do not reach an old
        // player.
        if (!(found instanceof NewDetailVideoAdapter.VideoViewHolder)) {
            PlayerControl.setPlayer(null);
            return;
        }
        NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) found;
        AliyunRenderView player = holder.videoView;
        // The cover is shown in case the holder was used before, and it stays up until the first
        // frame renders.
        holder.coverImage.setVisibility(View.VISIBLE);
        player.setOnStateChangedListener(state -> playState = state);
        player.setOnRenderingStartListener(() -> holder.coverImage.setVisibility(View.GONE));
        player.setOnErrorListener(error -> Toast.makeText(mContext, "播放失败(" + error.getCode() + ")", Toast.LENGTH_SHORT).show());
        UrlSource source = new UrlSource();
        source.setUri(adapter.getPlayUrl(position));
        player.setDataSource(source);
        // With auto-play on, playback begins once prepare finishes. The player goes to
        // PlayerControl before prepare, so start and pause reach it from then on.
        player.setAutoPlay(true);
        currentPlayer = player;
        PlayerControl.setPlayer(player);
        player.prepare();
    }

    /** Shares the post of the page whose share button was tapped. */
    private void share(View shareButton) {
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(shareButton);
        // A negative adapter position means the holder is no longer tied to an item, so there is
        // nothing to share.
        if (holder == null || holder.getAdapterPosition() < 0) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, adapter.getItem(holder.getAdapterPosition()).getContent());
        startActivity(Intent.createChooser(send, "分享到"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the login that a like or follow asked for: the pages are loaded again for the user.
        if (adapter != null && (adapter.isFollowPending() || adapter.isLikePending())) {
            // The pending flags are cleared even when the user did not log in, so a cancelled
            // login causes no later reload.
            adapter.resetPendingState();
            if (UserSession.getInstance().isLogin()) {
                // Setting the cursor to "0" makes load treat this as a first load and replace the
                // list. Resetting currentPosition to -1 lets page 0 play again.
                cursor = "0";
                currentPosition = -1;
                noMore = false;
                load();
            }
        }
        PlayerControl.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerControl.pause();
    }

    @Override
    public void onDestroyView() {
        // Released before super so the player goes with the view. PlayerControl is cleared so it
        // holds no player from a destroyed view.
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
        PlayerControl.setPlayer(null);
        super.onDestroyView();
    }
}
