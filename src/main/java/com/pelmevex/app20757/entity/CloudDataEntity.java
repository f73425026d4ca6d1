/*
 * Serializable reply holding an error code, a message and a DataEntity that wraps one link string.
 * The nested class is serializable too, so the whole reply, including its data, can be written
 * out.
 */
package com.pelmevex.app20757.entity;

import java.io.Serializable;

public class CloudDataEntity implements Serializable {

    private DataEntity data;

    private int ret;

    private String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataEntity implements Serializable {
        /**
         * Null until set.
         */
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
