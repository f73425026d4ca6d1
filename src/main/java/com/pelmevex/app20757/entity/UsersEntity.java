/*
 * User reply holding an error code, a message and a UserDataEntity; getText and getData return the
 * stored values with no null handling, unlike the text getters in NoticeEntity.
 */
package com.pelmevex.app20757.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

public class UsersEntity {

    /**
     * ret : 错误码
     * text : 错误信息
     * data : 数据体
     */

    private int ret;
    private String text;
    private UserDataEntity data;

    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

}
