package com.wangjing.dbhelper.model.im.content;

/** The text of a text message. */
public class QfTextMessageContent {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
