package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One block of a post in the editor: type 7 text with pictures, 2 an attachment, 3 a vote, 5 a
 * place. content is what was typed (with the @ and topic marks), contentWithOutHtml the plain text
 * that the drafts box shows.
 */
public class ForumItemEntity implements Serializable {
    public int type;
    public String id;
    public String content;
    public String contentWithOutHtml;
    public List<CommonAttachEntity> attaches;
    public String latitude;
    public String longitude;

    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
