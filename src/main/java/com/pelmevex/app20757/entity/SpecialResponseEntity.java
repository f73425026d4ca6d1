package com.pelmevex.app20757.entity;

/**
 * Uses code and msg rather than ret and text. Unlike BaseResponseEntity, it is not Serializable.
 */
public class SpecialResponseEntity<T> {
    public int code;// 错误码
    public String msg;// 错误信息描述
    public T data;// 数据

}
