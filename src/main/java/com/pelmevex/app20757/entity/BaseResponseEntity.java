/*
 * Generic serializable envelope for a server reply: an error code, an error message and a payload
 * of type T, so one class can wrap any response body. toString joins all three and uses the
 * payload's own toString, so a null payload prints as null.
 */
package com.pelmevex.app20757.entity;

import java.io.Serializable;

public class BaseResponseEntity<T> implements Serializable {
    /**
     * ret : 错误码
     * text : 错误信息
     * data : 数据体
     */

    public int ret;
    public String text;
    public T data;

    public T getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "BaseResponseEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }
}
