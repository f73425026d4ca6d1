package com.qianfanyun.base.entity.event.chat;

/** Asks the chat screen to send the classify info it holds as a message. */
public class SendClassifyEvent {
}
