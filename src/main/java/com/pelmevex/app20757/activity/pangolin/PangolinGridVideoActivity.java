/*
 * Shows a grid of videos from the video manager under a custom toolbar, with the base activity's
 * loading view reporting progress. init shows the loading state, requests the grid fragment with a
 * listener and places it into grid_frame. The listener turns a failed request into the failed
 * state. A successful request either shows the empty state or dismisses the loader. tagName links
 * the fragment request to the destroy call in onDestroy.
 */
package com.pelmevex.app20757.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import shared.base.thirdparty.pangolin.video.VideoListener;
import shared.base.thirdparty.pangolin.video.VideoManager;
import lib.base.util.LogUtil;

import java.util.List;
import java.util.Map;

public class PangolinGridVideoActivity extends BaseActivity {
    @BindView(R.id.tool_bar_grid_video)
    public Toolbar toolbar;
    @BindView(R.id.finish_grid_video)
    public RelativeLayout rl_finish;
    @BindView(R.id.title_grid_video)
    public TextView titleTv;
    /**
     * The same string is passed to getGridVideoFragment and to the destroy call.
     */
    private String tagName = PangolinGridVideoActivity.class.getSimpleName();

    /**
     * 主题的适配
     */
    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_gridvideo);
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        // The toolbar must be installed before getSupportActionBar is read, otherwise there is no
        // action bar to hide the title on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // Loading is shown before the fragment is requested, so the first onRequestSuccess finds
        // isShowing true and can resolve it.
        mLoadingView.showLoading(false);


        Fragment fragment = VideoManager.getInstance().getGridVideoFragment(tagName, new VideoListener() {


            @Override
            public void onClickAuthorName(Map<String, Object> adObject) {

            }

            @Override
            public void onRequestFail(int errorCode, String message, @Nullable Map<String, Object> adObject) {

                // The error code is handed to the failed state. Unlike onRequestSuccess, this path
                // does not first check whether the loader is showing.
                mLoadingView.showFailed(false, errorCode);
            }

            @Override
            public void onAdRequest(Map<String, Object> adObject) {

            }

            @Override
            public void onPageChange(int pos) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> adObject) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> adObject) {

            }

            @Override
            public void onClickCollect(boolean success, Map<String, Object> adObject) {

            }

            @Override
            public void onVideoPlay(Map<String, Object> adObject) {
                LogUtil.log("===", adObject.toString());
            }

            @Override
            public void onClickComment(Map<String, Object> adObject) {

            }

            @Override
            public void onVideoPause(Map<String, Object> adObject) {

            }

            @Override
            public void onClickLike(boolean isSelect, Map<String, Object> adObject) {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> adObject) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> adObject) {

            }

            @Override
            public void onVideoOver(Map<String, Object> adObject) {

            }

            @Override
            public void onAdShow(Map<String, Object> adObject) {

            }

            @Override
            public void onReportResult(boolean success) {

            }

            @Override
            public void onSeekTo(int pos, Map<String, Object> adObject) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClickShare(Map<String, Object> adObject) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> listAd) {

                // This only acts while the loader is still showing. Once the first result has
                // dismissed it or switched it to empty, later successes change nothing.
                if (mLoadingView != null && mLoadingView.isShowing()) {
                    // Null and empty lists both count as no results. For example, a list of size 0
                    // shows the empty state, while a list of size 1 dismisses the loader.
                    if (null == listAd || listAd.size() <= 0) {

                        mLoadingView.showEmpty(false);
                    } else {
                        mLoadingView.dismiss();
                    }
                }
            }


        });


        // replace clears the container first, and commitAllowingStateLoss still runs if state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.grid_frame, fragment).commitAllowingStateLoss();

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, with the same tagName that was used when the fragment was
        // requested.
        VideoManager.getInstance().handleMethod(VideoMethodType.MethodType_Destroy, tagName, false);
    }

}
