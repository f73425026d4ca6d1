/*
 * Shows a three-column grid of recommended videos passed in the launching intent under
 * "recommendList". If that list is missing or empty, the loading view becomes a dark empty-state
 * message and no grid is built. Otherwise the grid gets a VideoRecommendAdapter, the default item
 * animator and a 2 dp spacing decoration. Closing the page plays a slide-out-to-top exit
 * animation, and back goes straight to finish.
 */
package com.pelmevex.app20757.activity.video;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.adapter.VideoRecommendAdapter;
import com.pelmevex.app20757.base.BaseActivity;

import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;

/**
 * @Description 视频推荐列表页
 */
public class VideoRecommendActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * Column count shared by the grid layout manager and GridSpacingDecoration. Both must use the
     * same value for the first-column check to match the real columns.
     */
    private static final int SPAN_COUNT = 3;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_recommend);
        setSlideBack();
        findViews();
        initView();
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "精彩热门视频");
        // A missing extra gives null, which the check below treats the same as an empty list.
        ArrayList list = (ArrayList) getIntent().getSerializableExtra("recommendList");
        if (list == null || list.size() == 0) {
            // The empty state is recoloured to a black background with grey text before it is
            // shown, and the method returns before any RecyclerView setup.
            mLoadingView.setBackgroundColor(Color.BLACK);
            mLoadingView.getTextEmpty().setTextColor(Color.parseColor("#666666"));
            mLoadingView.getTextEmptyHint().setTextColor(Color.parseColor("#666666"));
            mLoadingView.showEmpty("真棒！内容全都看完啦", "去APP其他页面再看看吧", true);
            return;
        }

        VideoRecommendAdapter videoRecommendAdapter = new VideoRecommendAdapter(this, list);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(videoRecommendAdapter);
        // dp2px converts 2 dp into pixels for the current screen density; the result is used for
        // both the left and bottom gaps.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtil.dp2px(this, 2.0F)));
    }

    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Gives every item a left and a bottom gap of `spacing` pixels, but first-column items get no
     * left gap, so the grid sits flush with the left edge.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.bottom = spacing;
            // With SPAN_COUNT 3, positions 0, 3, 6 and so on are in the first column. For example,
            // position 4 gives 4 % 3 = 1 and keeps its left gap.
            if (parent.getChildLayoutPosition(view) % SPAN_COUNT == 0) {
                outRect.left = 0;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the transition applies to this closing. An enter animation of
        // 0 means the screen underneath appears without animation.
        overridePendingTransition(0, R.anim.slide_out_top);
    }
}
