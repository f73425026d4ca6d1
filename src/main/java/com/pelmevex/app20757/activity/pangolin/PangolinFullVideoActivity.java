/*
 * Hosts a single video fragment obtained from the video manager and placed into draw_style1_frame.
 * Of the listener's callbacks only onVideoPlay acts, and it just logs the item map. tagName
 * identifies this screen both when the fragment is requested and when onDestroy tells the manager
 * to destroy it. onSaveInstanceState also blanks one entry of the saved bundle.
 */
package com.pelmevex.app20757.activity.pangolin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import shared.base.thirdparty.pangolin.video.VideoListener;
import shared.base.thirdparty.pangolin.video.VideoManager;
import lib.base.util.LogUtil;

import java.util.List;
import java.util.Map;

public class PangolinFullVideoActivity extends BaseActivity {
    /**
     * The same string must reach both getDrawVideoFragment and the destroy call in onDestroy.
     */
    private String tagName = PangolinFullVideoActivity.class.getSimpleName();

    /**
     * 主题的适配
     */
    @Override
    public void setAppTheme() {
        // Passing false asks the base activity for non-dark status bar icons on this screen.
        setStatusBarIconDark(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_pangolin_fullvideo);
        setSlideBack();

        // Both flags are passed to getDrawVideoFragment as fixed false values. What they switch is
        // decided inside the video manager.
        boolean inList = false;
        boolean isInfinity = false;
        // Every callback except onVideoPlay is empty, so failures, clicks and page changes cause
        // no reaction in this activity.
        Fragment fragment = VideoManager.getInstance().getDrawVideoFragment(tagName, inList, isInfinity, new VideoListener() {

            @Override
            public void onClickAuthorName(Map<String, Object> adObject) {

            }

            @Override
            public void onRequestFail(int errorCode, String message, @Nullable Map<String, Object> adObject) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> listAd) {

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
                LogUtil.log("===1", adObject.toString());
                LogUtil.log("===2", adObject.get("cover_list").toString());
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

        });

        // replace removes anything already in the container before adding the fragment.
        // commitAllowingStateLoss lets the transaction run even after state has been saved,
        // accepting that it may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.draw_style1_frame, fragment).commitAllowingStateLoss();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and asks the manager to handle its destroy method for the
        // entry keyed by tagName.
        VideoManager.getInstance().handleMethod(VideoMethodType.MethodType_Destroy, tagName, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This runs after super, so it overwrites whatever the superclass stored under this key.
        // Because the value is null, no fragment state is kept under that key in the saved bundle.
        outState.putParcelable("android:support:fragments", null);
    }
}
