/*
 * Keeps one process-wide holder for a forum post being published: its page data, entry value and
 * send status. getStateText turns the status into a label, and resetData clears the holder for the
 * next post.
 */
package com.pelmevex.app20757.newforum.utils;

import com.pelmevex.app20757.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * 临时论坛数据
 */
public class FakeDataManager {
    private static FakeDataManager fakeDataManager;
    public PublishForumPageData fakeData;
    public OldPublishForumPageData oldPublishForumPageData;
    public Integer publishEnter;

    /**
     * getStateText treats any value other than 0 or 1 as failed and labels it that way.
     */
    public int mSendStatus = 0; //默认是发送中 1是发送成功 2是发送失败
    public int tid = 0;

    private FakeDataManager() {

    }

    public static FakeDataManager getInstance() {
        if (fakeDataManager == null) {
            fakeDataManager = new FakeDataManager();
        }
        return fakeDataManager;
    }

    public String getStateText() {
        String text = "";
        if (mSendStatus == 0) {
            text = "发送中...";
        } else if (mSendStatus == 1) {
            text = "";
        } else {
            text = "发送失败";
        }
        return text;
    }

    /**
     * resetData leaves tid untouched, and it sets publishEnter to -1 rather than null.
     */
    public void resetData() {
        fakeData = null;
        oldPublishForumPageData = null;
        publishEnter = -1;
        mSendStatus = 0;
    }


}
