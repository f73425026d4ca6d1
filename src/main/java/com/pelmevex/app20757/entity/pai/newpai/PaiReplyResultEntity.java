package com.pelmevex.app20757.entity.pai.newpai;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import java.io.Serializable;

/** The reply that the server hands back once a comment is posted. */
public class PaiReplyResultEntity implements Serializable {

    private PaiReplyEntity data;

    public PaiReplyEntity getData() {
        return data;
    }

    public void setData(PaiReplyEntity data) {
        this.data = data;
    }
}
