/*
 * Pairs a tab's source type code with its display name, and lists the known type codes as
 * constants.
 */
package com.pelmevex.app20757.entity.baiduflow;

public class BaiduTabEntity {
    public static final int TYPE_NEW = 0;
    public static final int TYPE_IMAGE = 1;     // 头条图集
    public static final int TYPE_VIDEO = 2;     // 头条视频
    /**
     * Shares the value 2 with TYPE_VIDEO, so source_type alone cannot tell these two apart, and a
     * switch using both as case labels will not compile.
     */
    public static final int TYPE_INFO_FLOW = 2;
    public static final int TYPE_FORUM = 3;
    public static final int TYPE_TOPIC = 4;
    public static final int TYPE_PAI = 5;
    public static final int TYPE_FORUM_HOT = 6;   //论坛 精选 热门帖子
    public static final int TYPE_SPECIAL_TOPIC = 7; //专题
    public static final int TYPE_WEB = 8;          // web 页面
    public static final int TYPE_ACTIVITY = 9;          // 活动
    public static final int TYPE_CLASSIFY = 10;      // 分类

    public BaiduTabEntity(int source_type, String tabName) {
        this.source_type = source_type;
        this.tabName = tabName;
    }

    public int source_type;
    public String tabName;
}
