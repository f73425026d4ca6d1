/*
 * Serializable bundle of parameters for the publish page. ext starts as an empty string and
 * publishId as 0, while tag, functionName, list and myDraftEntity stay null until set.
 */
package com.pelmevex.app20757.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

/*
封装待处理数据的参数
 */
public class ForumPublishPageParmer implements Serializable {
    public int fid;
    public int publishId=0;
    public int forumId;
    public int forumPublishEnterFrom;
    public String ext="";
    public String tag;
    public String functionName;
    public boolean isGoToMain;
    //列表存入
    public List<FileEntity> list;

    //草稿箱存入
    public NewDraftEntity myDraftEntity;

}
