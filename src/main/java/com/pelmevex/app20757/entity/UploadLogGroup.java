/*
 * Groups four log-upload records: login, error, network request and request package. The
 * four-argument constructor sets all of them, while the three-argument one leaves zipLog null.
 * Getters and setters exist only for the error, network and login records, so zipLog is reached
 * through its public field.
 */
package com.pelmevex.app20757.entity;

public class UploadLogGroup {

    public  UploadLogEntity loginLog;//登录上报
    public  UploadLogEntity erorLog;//异常上报
    public  UploadLogEntity httpLog;//网络请求上报
    public  UploadLogEntity zipLog;//请求包上报

    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog, UploadLogEntity zipLog){
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
        this.zipLog = zipLog;
    }


    public UploadLogEntity getErorLog() {
        return erorLog;
    }



    public UploadLogEntity getHttpLog() {
        return httpLog;
    }


    public UploadLogEntity getLoginLog() {
        return loginLog;
    }


    public void setErorLog(UploadLogEntity erorLog) {
        this.erorLog = erorLog;
    }


    public void setHttpLog(UploadLogEntity httpLog) {
        this.httpLog = httpLog;
    }


    public void setLoginLog(UploadLogEntity loginLog) {
        this.loginLog = loginLog;
    }

    /**
     * Arguments come in the same order as the four-argument constructor without the last one:
     * error first, then login, then network.
     */
    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog){
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
    }

}
