/*
 * Models one news or video entry from the feed and tells a list adapter which layout to use
 * through getItemType. That choice comes from item_type and, for news, the number of images.
 * getBigPicUrl adds a scheme to protocol-relative URLs, and getUpdateTime trims the timestamp.
 */
package com.pelmevex.app20757.entity.baiduflow;

import e.v.d.a.c.ItemTypeProvider;

import java.util.List;

public class BaiduInfoItem implements ItemTypeProvider {

    public String id; // 新闻ID
    public int readCounts; // 阅读量
    public String type; // 新闻类型
    /**
     * A local flag that starts as false.
     */
    public boolean hasClick = false;
    public CatInfo catInfo;// 新闻分类信息
    public String title; // 新闻标题
    public String brief;  // 新闻简介
    public String source; // 新闻来源
    public String updateTime; // 更新时间
    public String bigPicUrl; // 大图url
    public BaiduInfoExtend extend; // 视频
    public int item_type;
    public List<String> images;  //	图集
    public List<String> showDc; //  展示链接
    public List<String> clickDc; // 点击链接
    /**
     * These layout codes are a separate range from the item_type values TYPE_NEWS (0) and
     * TYPE_VIDEO (30) below; getItemType converts one into the other.
     */
    public static final int NOIMAGE = 9999; // 没有图片
    public static final int ONEIMAGE = 9998; // 一张图
    public static final int THREEIMAGE = 9996; // 多张图
    public static final int TWOIMAGE = 9997; // 两张图
    public static final int VIDEO = 9995; // 视频
    public String detailUrl; // 详情地址
    public List<Tag> tags; // 标签
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_VIDEO = 30;


    public String getBigPicUrl() {
        if(bigPicUrl != null && bigPicUrl.startsWith("//")){
            bigPicUrl = "http:"+bigPicUrl;
        }
        return bigPicUrl;
    }

    @Override
    public int getItemType() {
        // Traced for news: no images or a null list gives NOIMAGE, one image gives ONEIMAGE, and
        // two or more give THREEIMAGE, so TWOIMAGE is never returned here.
        if(item_type == TYPE_NEWS ){
            if(images == null || images.size() == 0){
                return NOIMAGE;
            }else if(images.size() == 1){
                return ONEIMAGE;
            }else{
                return THREEIMAGE;
            }
        }else if (TYPE_VIDEO == item_type){
            return VIDEO;
        }
        // Any item_type other than 0 or 30 also falls back to NOIMAGE.
        return NOIMAGE;
    }

    // 只取日期部分（前10个字符）
    public String getUpdateTime() {
        try {
            // A null value or one shorter than 10 characters throws here. The exception is caught
            // and printed, and the raw value (null or the short string) is returned unchanged.
            return updateTime.substring(0,10);
        }catch (Exception e){
            e.printStackTrace();
        }
        return updateTime;
    }



    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
