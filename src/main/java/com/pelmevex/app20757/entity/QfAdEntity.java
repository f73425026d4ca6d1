/*
 * Holds one ad record as public fields, each paired with a getter and setter, with no logic beyond
 * null handling on reads. Six of the nine String getters (desc, direct, name, source_icon,
 * start_date, view_num) return an empty string when the field is null. ad_tag_color, tag_text and
 * button_tip are returned as stored. The boxed expire_at is unboxed to a primitive on read, and
 * the attach list is returned as stored.
 */
package com.pelmevex.app20757.entity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

public class QfAdEntity {

    /**
     * The fields are public, so code that reads them directly sees the raw nulls that the getters
     * would turn into empty strings or 0.
     */
    public int ad_id;
    public String ad_tag_color;
    public int ad_type;
    public String desc;
    public String direct;
    /**
     * Boxed, unlike the int fields, so it can hold null; the getter returns it as a primitive
     * long, 0 when unset.
     */
    public Long expire_at;
    public int full_screen;
    public int load_type;
    public String name;
    public int position;
    public int show_ad;
    public int show_pass_type;
    public String source_icon;
    public int start_at;
    public String start_date;
    public int time;
    public int time_skip;
    public String view_num;
    /**
     * setAttach stores the caller's list reference itself, so later changes to that list show up
     * here; it may be null.
     */
    public List<CommonAttachEntity> attach;
    /** 0: the app's own ad; 1: a cloud ad, labelled with tag_text. */
    public int adContentType;
    public String tag_text;
    public String button_tip;
    public int is_mute;
    /** 1: the ad opens from its button (button_tip); otherwise from the whole ad. */
    public int start_ad_click_area;
    public int position_type;

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public String getAd_tag_color() {
        // Unlike getDesc and getName, this has no null fallback and returns null when the colour
        // was never set.
        return ad_tag_color;
    }

    public void setAd_tag_color(String ad_tag_color) {
        this.ad_tag_color = ad_tag_color;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public String getDesc() {
        // The null fallback lets callers concatenate or measure the text without a check; for
        // example, an unset desc reads as "" of length 0.
        return desc != null ? desc : "";
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDirect() {
        return direct != null ? direct : "";
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public long getExpire_at() {
        return expire_at != null ? expire_at : 0;
    }

    public void setExpire_at(Long expire_at) {
        this.expire_at = expire_at;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getLoad_type() {
        return load_type;
    }

    public void setLoad_type(int load_type) {
        this.load_type = load_type;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public int getShow_pass_type() {
        return show_pass_type;
    }

    public void setShow_pass_type(int show_pass_type) {
        this.show_pass_type = show_pass_type;
    }

    public String getSource_icon() {
        return source_icon != null ? source_icon : "";
    }

    public void setSource_icon(String source_icon) {
        this.source_icon = source_icon;
    }

    public int getStart_at() {
        return start_at;
    }

    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    public String getStart_date() {
        return start_date != null ? start_date : "";
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTime_skip() {
        return time_skip;
    }

    public void setTime_skip(int time_skip) {
        this.time_skip = time_skip;
    }

    public String getView_num() {
        // The count is held as text and may come back as "", so callers that parse it as a number
        // must handle the empty string.
        return view_num != null ? view_num : "";
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public List<CommonAttachEntity> getAttach() {
        // No fallback to an empty list here, so callers must check for null before iterating.
        return attach;
    }

    public void setAttach(List<CommonAttachEntity> attach) {
        this.attach = attach;
    }



    public int getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(int adContentType) {
        this.adContentType = adContentType;
    }

    public String getTag_text() {
        // Returns null when unset, unlike the empty-string getters above.
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public String getButton_tip() {
        // Also returned as stored, so a missing tip reads as null.
        return button_tip;
    }

    public void setButton_tip(String button_tip) {
        this.button_tip = button_tip;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public int getStart_ad_click_area() {
        return start_ad_click_area;
    }

    public void setStart_ad_click_area(int start_ad_click_area) {
        this.start_ad_click_area = start_ad_click_area;
    }

    public int getPosition_type() {
        return position_type;
    }

    public void setPosition_type(int position_type) {
        this.position_type = position_type;
    }
}
