package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * What the server allows when posting in a forum: its name, its theme types, the visibility
 * choices and the prefix of the uploaded files' URLs.
 */
public class PublishInitConfig implements Serializable {
    public String forum_name;
    public ThemeTypeEntity forum_type;
    public List<ShowRangeBean> show_range;
    public String qiniu_prefix;
}
