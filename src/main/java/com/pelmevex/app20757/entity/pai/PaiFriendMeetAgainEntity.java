/*
 * Response wrapper whose data is a list of the nested
 * PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList type, reused rather than redeclared.
 */
package com.pelmevex.app20757.entity.pai;

import java.util.List;

public class PaiFriendMeetAgainEntity {
    public int ret;
    public String text;
    public List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> data;

    public List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Only text is guarded against null; getData may still return null.
     */
    public String getText() {
        return text != null ? text : "";
    }

    public void setData(List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
