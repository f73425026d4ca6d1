/*
 * Plain mutable holder of sixteen public fields, each with one getter and one setter. Every
 * accessor reads or writes the field directly, with no null checks, defaults or copying.
 * Collections and the nested tags object are shared by reference with whoever set them. Since the
 * fields are public, values can also change without going through the setters.
 */
package com.pelmevex.app20757.entity.pai;

import com.pelmevex.app20757.entity.my.UserTagEntity;

import java.util.List;

public class PaiActiveEntity {
	public int user_id;
	public String user_icon;
	public String user_name;
	public int user_gender;
	/**
	 * u_level is a String while lv is an int; nothing in this class ties the two together or
	 * converts between them.
	 */
	public String u_level;
	public int user_vip;
	public int lv;
	public String lv_name;
	public String group_name;
	public String group_color;
	/**
	 * is_join_meet and is_followed are ints, not booleans, and the class does not restrict them to
	 * any range.
	 */
	public int is_join_meet;
	public int is_followed;
	/**
	 * Stays null until set; the list object itself is kept, so later changes to the caller's list
	 * show up here.
	 */
	public List<String> img;
	public String num_str;
	public List<String> user_badges;
	/**
	 * A nested object held by reference; getTags returns null if it was never set.
	 */
	public UserTagEntity tags;

	public String getGroup_color() {
		return group_color;
	}

	public String getGroup_name() {
		return group_name;
	}

	/**
	 * Returns the stored list itself, so changes made through the result alter this entity's data.
	 */
	public List<String> getImg() {
		return img;
	}

	public int getIs_followed() {
		return is_followed;
	}

	public int getIs_join_meet() {
		return is_join_meet;
	}

	public int getLv() {
		return lv;
	}

	public String getLv_name() {
		return lv_name;
	}

	public String getNum_str() {
		return num_str;
	}

	public UserTagEntity getTags() {
		return tags;
	}

	public String getU_level() {
		return u_level;
	}

	public List<String> getUser_badges() {
		return user_badges;
	}

	public int getUser_gender() {
		return user_gender;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public int getUser_vip() {
		return user_vip;
	}

	public void setGroup_color(String group_color) {
		this.group_color = group_color;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	/**
	 * Stores the caller's list, not a copy.
	 */
	public void setImg(List<String> img) {
		this.img = img;
	}

	public void setIs_followed(int is_followed) {
		this.is_followed = is_followed;
	}

	public void setIs_join_meet(int is_join_meet) {
		this.is_join_meet = is_join_meet;
	}

	public void setLv(int lv) {
		this.lv = lv;
	}

	public void setLv_name(String lv_name) {
		this.lv_name = lv_name;
	}

	public void setNum_str(String num_str) {
		this.num_str = num_str;
	}

	public void setTags(UserTagEntity tags) {
		this.tags = tags;
	}

	public void setU_level(String u_level) {
		this.u_level = u_level;
	}

	public void setUser_badges(List<String> user_badges) {
		this.user_badges = user_badges;
	}

	public void setUser_gender(int user_gender) {
		this.user_gender = user_gender;
	}

	public void setUser_icon(String user_icon) {
		this.user_icon = user_icon;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_vip(int user_vip) {
		this.user_vip = user_vip;
	}
}
