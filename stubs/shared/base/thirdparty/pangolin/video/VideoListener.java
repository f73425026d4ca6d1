package shared.base.thirdparty.pangolin.video;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Pangolin content SDK (not served): what its video fragments report to the page.
 */
public interface VideoListener {

    void onClickAuthorName(Map<String, Object> adObject);

    void onRequestFail(int errorCode, String message, @Nullable Map<String, Object> adObject);

    void onRequestSuccess(List<Map<String, Object>> listAd);

    void onAdRequest(Map<String, Object> adObject);

    void onPageChange(int pos);

    void onVideoCompletion(Map<String, Object> adObject);

    void onVideoContinue(Map<String, Object> adObject);

    void onClickCollect(boolean success, Map<String, Object> adObject);

    void onVideoPlay(Map<String, Object> adObject);

    void onClickComment(Map<String, Object> adObject);

    void onVideoPause(Map<String, Object> adObject);

    void onClickLike(boolean isSelect, Map<String, Object> adObject);

    void onRefreshFinish();

    void onRequestStart(@Nullable Map<String, Object> adObject);

    void onClickAvatar(Map<String, Object> adObject);

    void onVideoOver(Map<String, Object> adObject);

    void onAdShow(Map<String, Object> adObject);

    void onReportResult(boolean success);

    void onSeekTo(int pos, Map<String, Object> adObject);

    void onClose();

    void onClickShare(Map<String, Object> adObject);
}
