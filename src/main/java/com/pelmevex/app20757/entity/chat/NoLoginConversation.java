package com.pelmevex.app20757.entity.chat;

import com.wangjing.dbhelper.model.UMengInfoEntity;

import java.util.List;

/** A conversation of the chat list shown to a guest: the notices of one sender (uid), oldest first. */
public class NoLoginConversation {
    private String uid;
    private List<UMengInfoEntity> uMengInfoEntities;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<UMengInfoEntity> getuMengInfoEntities() {
        return uMengInfoEntities;
    }

    public void setuMengInfoEntities(List<UMengInfoEntity> uMengInfoEntities) {
        this.uMengInfoEntities = uMengInfoEntities;
    }

    /** The newest notice. */
    public UMengInfoEntity getLastMessage() {
        return uMengInfoEntities.get(uMengInfoEntities.size() - 1);
    }

    /** The notices not read yet. */
    public int getUnReadCount() {
        int count = 0;
        for (UMengInfoEntity entity : uMengInfoEntities) {
            if (entity.getIsRead() != 1) {
                count++;
            }
        }
        return count;
    }
}
