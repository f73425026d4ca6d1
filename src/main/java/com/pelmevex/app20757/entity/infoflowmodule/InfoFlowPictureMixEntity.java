/*
 * Holds a titled block's settings, a direct string, a need_login int and a list of ItemsBean
 * entries, each with an id, text strings, an icon, an advert_id and subscript values. Accessors
 * exist for only part of the fields; the rest are reached as public fields. The entry getters for
 * title, direct, icon and desc turn null into an empty string, while every other getter and setter
 * only reads or writes its field.
 */
package com.pelmevex.app20757.entity.infoflowmodule;

import java.util.List;

public class InfoFlowPictureMixEntity {

	public String title;
	public int style;
	public int show_title;
	public String direct;
	public String desc_content;
	public String desc_direct;
	public String sub_title;
	public int desc_status;
	public int need_login;
	/**
	 * Null until set; the getter returns this same list object, not a copy.
	 */
	public List<ItemsBean> items;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public int getShow_title() {
		return show_title;
	}

	public void setShow_title(int show_title) {
		this.show_title = show_title;
	}

	public String getDirect() {
		return direct;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public int getNeed_login() {
		return need_login;
	}

	public void setNeed_login(int need_login) {
		this.need_login = need_login;
	}

	public List<ItemsBean> getItems() {
		return items;
	}

	public void setItems(List<ItemsBean> items) {
		this.items = items;
	}

	/**
	 * Static nested, so entries exist without an outer instance.
	 */
	public static class ItemsBean {

		public int id;
		public String title;
		public String direct;
		public String icon;
		public String desc;
		public int advert_id;
		public int need_login;
		public int subscript;
		public int subscript_content;
		public int subscript_icon;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getTitle() {
			// Returns "" for null so callers can use the text without a null check; setTitle(null)
			// still stores null, which direct reads of the public field will see. The direct, icon
			// and desc getters below follow the same rule.
			return title != null ? title : "";
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getDirect() {
			return direct != null ? direct : "";
		}

		public void setDirect(String direct) {
			this.direct = direct;
		}

		public String getIcon() {
			return icon != null ? icon : "";
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getDesc() {
			return desc != null ? desc : "";
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public int getAdvert_id() {
			return advert_id;
		}

		public void setAdvert_id(int advert_id) {
			this.advert_id = advert_id;
		}

		public int getNeed_login() {
			return need_login;
		}

		public void setNeed_login(int need_login) {
			this.need_login = need_login;
		}

		public int getSubscript() {
			return subscript;
		}

		public void setSubscript(int subscript) {
			this.subscript = subscript;
		}
	}
}
