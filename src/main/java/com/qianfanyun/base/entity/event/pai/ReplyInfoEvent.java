package com.qianfanyun.base.entity.event.pai;

/** Asks the page of item sideId to open the reply box for comment replyId (type "comment"). */
public class ReplyInfoEvent {

    private final String type;
    private final int sideId;
    private final int replyId;
    private final String replyUsername;

    public ReplyInfoEvent(String type, int sideId, int replyId, String replyUsername) {
        this.type = type;
        this.sideId = sideId;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
    }

    public String getType() {
        return type;
    }

    public int getSideId() {
        return sideId;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }
}
