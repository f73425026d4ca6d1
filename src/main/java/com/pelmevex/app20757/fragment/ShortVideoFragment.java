/*
 * Shows a two-column grid of short-video posts of one type, fetched from PaiService.getVideoList.
 * init must run once the root view exists. It wraps the list binding in a one-page ViewPager,
 * connects the grid, pull-to-refresh and the tab bar's double tap to load(), and starts the first
 * load under the loading view. Each load replaces the shared videos list and redraws VideoAdapter,
 * which reads that list by position. A tap on a row hands the post and the row's view to open(),
 * which starts VideoDetailActivity.
 */
package com.pelmevex.app20757.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Pai.VideoDetailActivity;
import com.pelmevex.app20757.databinding.FragmentShortVideoBinding;
import com.pelmevex.app20757.databinding.FragmentShortVideoListBinding;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.ArrayList;
import java.util.List;

import lib.app.module.api.PaiService;
import lib.common.http.HttpClient;
import lib.image.loader.ImageLoader;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The short-video channel: a grid of the short videos' covers, refreshed by pulling it down and by
 * a double tap on the bar. Tapping a video opens the short-video pager on it.
 */
public class ShortVideoFragment extends BaseFragment {

    /** The page's video posts (ad pages are left out of the grid). */
    private final List<PaiNewDetailEntity> videos = new ArrayList<>();
    /**
     * The list type from the arguments. It is sent both as the request's first argument and as the
     * detail screen's "mode" extra.
     */
    private int type;
    /**
     * The grid's own binding, inflated once in init and shown as the pager's only page; load and
     * the double-tap handler reach the list and the refresh spinner through it.
     */
    private FragmentShortVideoListBinding list;

    /**
     * Storing type in the arguments bundle lets it be restored with the fragment; init reads it
     * back with requireArguments, which throws if the fragment was created without arguments.
     */
    public static ShortVideoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void init() {
        type = requireArguments().getInt("type");
        FragmentShortVideoBinding binding = FragmentShortVideoBinding.bind(mRootView);
        // Inflated with attachToParent false because the pager adapter adds this root itself in
        // instantiateItem.
        list = FragmentShortVideoListBinding.inflate(getLayoutInflater(), binding.viewPager, false);
        binding.viewPager.setAdapter(new PagerAdapter() {
            // A single page, so instantiateItem attaches the one list view and destroyItem
            // detaches it; the view must have no parent whenever the pager asks for it again.
            @Override
            public int getCount() {
                return 1;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(list.getRoot());
                return list.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // Scrolling to the top first keeps the reloaded first items in view when they arrive.
        binding.mainTabBar.setOnDoubleClickListener(() -> {
            list.recyclerView.scrollToPosition(0);
            load();
        });
        list.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        list.recyclerView.setAdapter(new VideoAdapter());
        list.swipeRefreshLayout.setOnRefreshListener(this::load);
        // Only this first load uses the full-page loading state; later loads from a pull or a
        // double tap do not call showLoading.
        mLoadingView.showLoading();
        load();
    }

    private void load() {
        // Apart from type, every call sends the same fixed arguments, so each load fetches the
        // first page again rather than a next one.
        HttpClient.getInstance().create(PaiService.class).getVideoList(type, 0, "0", 0, "0", null)
                .enqueue(new RequestCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiNewDetailEntity>> data) {
                        // The list is replaced, not appended to, so it holds one answer at a time.
                        // Only items whose getType() is 127 enter it: an answer of 5 items with 2
                        // of type 127 gives a two-cell grid.
                        videos.clear();
                        for (PaiNewDetailEntity item : data.getData()) {
                            if (item.getType() == 127) {
                                videos.add(item);
                            }
                        }
                        list.recyclerView.getAdapter().notifyDataSetChanged();
                        // An answer with no type-127 items shows the empty state even when the
                        // server did return items.
                        if (videos.isEmpty()) {
                            mLoadingView.showEmpty(true);
                        } else {
                            mLoadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiNewDetailEntity>> data, int ret) {
                        mLoadingView.showFailed(false, data.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiNewDetailEntity>>> call, Throwable t, int code) {
                        mLoadingView.showFailed(code);
                    }

                    @Override
                    public void onAfter() {
                        // Runs after success, other return codes and failures alike, so the pull
                        // spinner always stops.
                        list.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /** Opens the pager on the video, growing out of its cover's place. */
    private void open(PaiNewDetailEntity video, View cover) {
        // The tapped view's screen coordinates, width and height go into the extras as target_x,
        // target_y, target_width and target_height; the view passed in is the whole row, not just
        // the cover image.
        int[] at = new int[2];
        cover.getLocationOnScreen(at);
        Intent intent = new Intent(mContext, VideoDetailActivity.class);
        intent.putExtra("mode", type);
        intent.putExtra("first_target_type", video.getTarget_type());
        // The target id is sent as a String.
        intent.putExtra("first_target_id", String.valueOf(video.getTarget_id()));
        intent.putExtra("target_x", at[0]);
        intent.putExtra("target_y", at[1]);
        intent.putExtra("target_width", cover.getWidth());
        intent.putExtra("target_height", cover.getHeight());
        startActivity(intent);
    }

    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Reads the shared videos list live, so that list may only change when a notify
            // follows, as onSuc does.
            PaiNewDetailEntity video = videos.get(position);
            ImageView cover = holder.itemView.findViewById(R.id.imv_cover);
            // The first attachment's thumbnail is the cover; for a post without attachments, Glide
            // clears any image left in the recycled view.
            if (video.getAttaches() != null && !video.getAttaches().isEmpty()) {
                ImageLoader.load(cover, video.getAttaches().get(0).getThumb_url());
            } else {
                Glide.with(cover).clear(cover);
            }
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(video.getContent());
            // The listener captures this bind's post, and rebinding the row replaces it.
            holder.itemView.setOnClickListener(v -> open(video, v));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
