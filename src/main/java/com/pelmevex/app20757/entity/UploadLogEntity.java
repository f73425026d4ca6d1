/*
 * Code and reason text of one log upload; the no-argument constructor leaves code at 0 and text
 * null.
 */
package com.pelmevex.app20757.entity;

public class UploadLogEntity {

    public int code;
    public String text;//上传日志的原因

    public UploadLogEntity(){}
    public UploadLogEntity(int code, String text) {
        this.code = code;
        this.text = text;
    }

}
