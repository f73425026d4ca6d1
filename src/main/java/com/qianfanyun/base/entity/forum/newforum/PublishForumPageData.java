package com.qianfanyun.base.entity.forum.newforum;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelmevex.app20757.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.config.AppConfig;

/**
 * Everything the post editor holds: where the post goes (target_fid, its theme type target_sid,
 * target_id once published), its title, its blocks (items_data), summary, music, cover
 * (attaches / show_type), place and visibility (show_range). The editor saves it whole, as JSON,
 * in a draft.
 */
public class PublishForumPageData implements Serializable {
    public int target_type;
    public int target_fid;
    public int target_id;
    public int target_sid;
    public String forum_name;
    public ThemeTypeEntity themeTypeEntity;
    public String title = "";
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public String summary = "";
    public Music music = new Music();
    public List attaches = new ArrayList();
    public int show_type = -1;
    public String show_range = "0";
    public String address = "";
    public String latitude = "";
    public String longitude = "";
    public List<FileEntity> uploadFiles = new ArrayList<>();
    public List<FileEntity> fujianFiles = new ArrayList<>();

    /** The song set on the post (its uploaded URL). */
    public static class Music implements Serializable {
        public String url = "";
        public String name = "";
    }

    /** The name of the visibility chosen, as the forum's config names it. */
    @JSONField(serialize = false)
    public String getShow_range_Name() {
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null && config.show_range != null) {
            for (ShowRangeBean bean : config.show_range) {
                if (bean.type != null && bean.type.equals(show_range)) {
                    return bean.name;
                }
            }
        }
        return "公开";
    }

    /**
     * Whether the post can go out (mode 1 publish, 2 preview): a title when the app requires one,
     * and some content, text or a file, in a block.
     */
    public boolean judgeIsPublishEnable(int mode) {
        return unablePublishTip(mode) == null;
    }

    /** Why the post can't go out yet, or null when it can. */
    public String unablePublishTip(int mode) {
        if (AppConfig.getInstance().getTitleRequired() == 1 && (title == null || title.trim().isEmpty())) {
            return "请填写标题";
        }
        for (ForumItemEntity item : items_data) {
            if (item.getItemType() != 7) {
                return null;
            }
            if (item.content != null && !item.content.trim().isEmpty()) {
                return null;
            }
            if (item.attaches != null && !item.attaches.isEmpty()) {
                return null;
            }
        }
        return "请填写内容";
    }
}
