package com.qianfanyun.skinlibrary.bean.config;

/** The skin's global icons (the chat entries). */
public class Global_icon {
    private Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
