/*
 * Keeps the template push as mutable fields, with its labelled lines in setting, a list of name
 * and value pairs kept in the order given. No method checks or joins the parts, so showing them is
 * up to the caller. url can be null, and setting can be null rather than empty, so readers must
 * test both.
 */
package com.qianfanyun.base.entity.chat;

import java.util.List;

/** A service's template push: title, date, labelled lines, content and an optional link. */
public class ServicePushTemplateEntity {

    private String title;
    private String date;
    private String content;
    private String url;
    private List<SettingEntity> setting;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<SettingEntity> getSetting() {
        return setting;
    }

    public void setSetting(List<SettingEntity> setting) {
        this.setting = setting;
    }

    /** One labelled line of the template. */
    public static class SettingEntity {
        /**
         * name is the label and value the text shown for it; neither is checked for null.
         */
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
