/*
 * Reply to a version check: an error code, an error message and a VersionInfoEntity for the latest
 * release. The nested class carries the version name and code, the upgrade address, the release
 * notes and the settings for forced-upgrade reminders, each with a getter and setter.
 */
package com.pelmevex.app20757.entity;

public class CheckVersionEntity {
    /**
     * ret : 错误码
     * text : 错误信息
     * data : 数据体
     */
    private int ret;
    private String text;
    /**
     * Can be null when the reply carries no data; getData returns it as is, with no check.
     */
    private VersionInfoEntity data;

    public VersionInfoEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(VersionInfoEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class VersionInfoEntity {
        /**
         * version_name : 最新版本名
         * version_code : 最新版本号
         * url : 升级包地址
         * content : 升级说明
         */

        private String version_name;
        /**
         * Kept as a String, so comparing it with a numeric version needs a conversion first.
         */
        private String version_code;
        private String url;
        private String content;
        /**
         * An int that stays 0 when never set.
         */
        private int reminder_frequency;//强制升级提醒频次
        /**
         * Kept as a String rather than a boolean; this class does not interpret its value.
         */
        private String force_upgrade_reminder;// 强制升级弹窗提醒

        public String getContent() {
            return content;
        }

        public String getForce_upgrade_reminder() {
            return force_upgrade_reminder;
        }

        public int getReminder_frequency() {
            return reminder_frequency;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setForce_upgrade_reminder(String force_upgrade_reminder) {
            this.force_upgrade_reminder = force_upgrade_reminder;
        }

        public void setReminder_frequency(int reminder_frequency) {
            this.reminder_frequency = reminder_frequency;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }
    }
}
