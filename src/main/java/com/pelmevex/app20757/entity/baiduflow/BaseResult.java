package com.pelmevex.app20757.entity.baiduflow;

/**
 * Generic response envelope: the payload in data, plus a status code and a message text.
 */
public class BaseResult<T> {
    public T data;

    public int code;

    public String text;

}
