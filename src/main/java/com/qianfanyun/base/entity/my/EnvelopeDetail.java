/*
 * Carries everything the red packet detail page reads as flat fields, grouped by prefix: story_*
 * for the banner, custom_cover and cover for the cover, brand_* for the brand and award_* for the
 * prize wording, plus status, foot and link. It is Serializable, and so is MyImage, so the whole
 * detail, story pictures included, can go through Java serialization. For that to work, the stored
 * List must also be a serializable implementation. No getter computes anything: each returns its
 * field, with 0 for unset ints and null for unset objects.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * A reward red packet as its detail page shows it: the story banner (story_items, story_type),
 * the cover (custom_cover 1: the brand's own), the brand, the award and its state (status 7:
 * expired) and the link of its history row.
 */
public class EnvelopeDetail implements Serializable {

    /** One picture of the story banner. */
    public static class MyImage implements Serializable {
        /**
         * The only field of a story picture. It is public and has no accessors, unlike the outer
         * class's fields.
         */
        public String url;
    }

    /**
     * The banner pictures, in list order; the list may be null or empty. story_type is stored
     * apart, so nothing ties the number of items to the type.
     */
    private List<MyImage> story_items;
    private int story_type;
    private String story_title;
    private String story_desc;
    /**
     * custom_cover is an int flag beside cover. When it is not 1, the cover String may still be
     * set, so code choosing a cover reads both.
     */
    private int custom_cover;
    private String cover;
    private String brand_name;
    private String brand_logo;
    private String brand_desc;
    /**
     * Unlike its neighbours this field is camelCase, so code that maps fields by name must use
     * packetName, not packet_name.
     */
    private String packetName;
    /**
     * status is a plain int with no constants here. Any value is stored as given, and an unset
     * status reads 0.
     */
    private int status;
    private String award_desc;
    private String award_empty_notice;
    /**
     * The award wording is split over award_name, award_name_unit, award_name_middle and
     * award_sub_name. The class does not join them, so the page assembles the text from the parts.
     */
    private String award_name;
    private String award_name_unit;
    private String award_name_middle;
    private String award_sub_name;
    private String foot;
    private String link;

    public List<MyImage> getStory_items() {
        return story_items;
    }

    public void setStory_items(List<MyImage> story_items) {
        this.story_items = story_items;
    }

    public int getStory_type() {
        return story_type;
    }

    public void setStory_type(int story_type) {
        this.story_type = story_type;
    }

    public String getStory_title() {
        return story_title;
    }

    public void setStory_title(String story_title) {
        this.story_title = story_title;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public void setStory_desc(String story_desc) {
        this.story_desc = story_desc;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public void setCustom_cover(int custom_cover) {
        this.custom_cover = custom_cover;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public void setAward_desc(String award_desc) {
        this.award_desc = award_desc;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public void setAward_empty_notice(String award_empty_notice) {
        this.award_empty_notice = award_empty_notice;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public void setAward_name_unit(String award_name_unit) {
        this.award_name_unit = award_name_unit;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public void setAward_name_middle(String award_name_middle) {
        this.award_name_middle = award_name_middle;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public void setAward_sub_name(String award_sub_name) {
        this.award_sub_name = award_sub_name;
    }

    public String getFoot() {
        return foot;
    }

    public void setFoot(String foot) {
        this.foot = foot;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
