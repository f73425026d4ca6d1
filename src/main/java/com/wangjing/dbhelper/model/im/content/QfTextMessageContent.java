package com.wangjing.dbhelper.model.im.content;

/** The text of a text message. */
public class QfTextMessageContent {
    private String messageText;

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
