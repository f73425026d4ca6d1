/*
 * Carries a tapped red packet's details as mutable fields, each with one getter and setter and no
 * validation. Unset strings are null, unset ints are 0, and targetType stays null until it is set.
 */
package com.qianfanyun.base.entity.chat;

import com.pelmevex.app20757.entity.packet.SendPacketEntity;

/** A red packet tapped in the chat: which message holds it, who sent it, its id, state and texts. */
public class ChatRedPacketEntity {

    /**
     * The message id and eid are separate strings, and pid is the packet's own id; nothing here
     * ties the three to each other.
     */
    private String emMessageId;
    private String eid;
    /**
     * The target type uses SendPacketEntity's own enum, so its possible values are defined there.
     */
    private SendPacketEntity.RedPacketTargetType targetType;
    private int uid;
    private String userName;
    private String userAvatar;
    private int pid;
    /**
     * status is a bare int with no constants here, so its meaning comes from whoever sets it.
     */
    private int status;
    private String msg;
    /**
     * failureMsg sits beside msg, and nothing here picks one of them by status; callers choose
     * which to show.
     */
    private String failureMsg;

    public String getEmMessageId() {
        return emMessageId;
    }

    public void setEmMessageId(String emMessageId) {
        this.emMessageId = emMessageId;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFailureMsg() {
        return failureMsg;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }
}
