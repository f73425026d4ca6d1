/*
 * Mutable state of the publish-forum page, read and written directly through public fields. Number
 * fields use -1 for no selection and 0 for defaults. Latitude and longitude are boxed Doubles, so
 * they stay null until a location is set. String fields start empty, and every list starts as an
 * empty ArrayList, so none of them is null initially.
 */
package com.pelmevex.app20757.newforum.entity;

import com.pelmevex.app20757.entity.forum.ClassifyInfoEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData {
    public ForumInitEntity.DataEntity mDataEntity;
    public SortTypeEntity classifyEntity;
    public ThemeTypeEntity mThemeType;
    public Double mLatitude;//纬度
    public Double mLongitude;//经度
    /**
     * -1 is the sentinel for a theme requirement that has not been set, distinct from 0.
     */
    public int mThemeRequired = -1;
    public int anonymous = 0;
    /**
     * -1 means no item is currently selected.
     */
    public int mCurrentPosition = -1;
    public int typePosition;

    public String fid = "";//论坛id
    public String fname = "";//论坛名
    public String publishTitle = "";//发帖按钮
    public String tag = "";
    public String functionName = "";
    public boolean isWebviewPublishForum = false;

    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();
    public List<TypesBean> mList = new ArrayList<TypesBean>();
    /**
     * Holds the text-and-image blocks; callers can add to it without a null check.
     */
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
    public int typeId = 0;
    public int sortId = 0;

    /**
     * Prints every field, including whole lists, whose elements appear through their own toString.
     */
    @Override
    public String toString() {
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }
}
