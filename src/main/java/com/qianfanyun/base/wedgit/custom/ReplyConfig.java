package com.qianfanyun.base.wedgit.custom;

import java.io.Serializable;

/** How a reply box is set up: its title, the hint of its text, and what it offers (1 on, 0 off). */
public class ReplyConfig implements Serializable {
    public String page_title_pre;
    public String page_title_after;
    public String contentPlaceholder;
    /** Replying anonymously: 1 offered. */
    public int hideUser;
    public int login;
    public int content;
    public int style;
    public int emoticon;
    public int at;
    /** Attachments: 3 pictures. */
    public int attach;
    public int filter_type;
    public String callBackName;
    public String attach_options;
}
