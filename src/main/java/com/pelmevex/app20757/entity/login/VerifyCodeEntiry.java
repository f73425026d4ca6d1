/*
 * Holds the parsed captcha-switch answer as a plain bean: a ret code and a nested DataEntity. Each
 * field is reached only through its getter and setter pair, with no logic or checks of its own.
 */
package com.pelmevex.app20757.entity.login;

/** The older captcha switch answer: data.open is 1 when an image captcha is required; data.sessKey its session. */
public class VerifyCodeEntiry {

    /**
     * Result code of the answer, kept exactly as parsed; nothing here checks its value.
     */
    private int ret;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private int open;
        private String sessKey;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public String getSessKey() {
            return sessKey;
        }

        public void setSessKey(String sessKey) {
            this.sessKey = sessKey;
        }
    }
}
