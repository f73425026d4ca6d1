package com.qianfanyun.base.entity.event;

/** Posted on the bus when the user has logged out. */
public class LoginOutEvent {
}
