/*
 * Notice reply with an error code, a message and a data part that holds a count and a text. Both
 * text getters turn null into an empty string, so callers can use the result without a null check;
 * getData can still return null.
 */
package com.pelmevex.app20757.entity;

public class NoticeEntity {
    /**
     * ret : 0
     * text :
     * data : {"number":0,"txt":""}
     */

    private int ret;
    private String text;
    private NoticeEntityData data;

    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        // A reply without text yields "" here instead of null.
        if (text != null) {
            return text;
        } else {
            return "";
        }
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class NoticeEntityData {
        /**
         * number : 0
         * txt :
         */

        private int number;
        private String txt;

        /**
         * Stays 0 when absent.
         */
        public int getNumber() {
            return number;
        }

        public String getTxt() {
            if (txt != null) {
                return txt;
            } else {
                return "";
            }
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
