package com.pelmevex.app20757.entity.login.v5_0;

/** The image captcha state: open (1 = a captcha is required), its session key, the picture (a data URI). */
public class ImgVerifyCodeEntity {

    private int open;
    private String sessKey;
    private String captcha;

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

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
