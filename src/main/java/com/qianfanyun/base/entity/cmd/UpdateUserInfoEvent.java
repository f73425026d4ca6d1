package com.qianfanyun.base.entity.cmd;

/** Posted when the signed-in user's data changed. */
public class UpdateUserInfoEvent {
}
