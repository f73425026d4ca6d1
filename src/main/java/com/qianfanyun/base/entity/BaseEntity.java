package com.qianfanyun.base.entity;

import com.pelmevex.app20757.entity.BaseResponseEntity;

/** The server's answer: ret (0 = success), text (the message), data. */
public class BaseEntity<T> extends BaseResponseEntity<T> {
}
