/*
 * Holds a titled block's display settings as ints and strings, plus a list of ItemsBean entries,
 * each with an id, label strings, a direct string, subscript values, a need_login int and an icon.
 * Fields are public, and every getter or setter only reads or writes one of them, with no checks
 * or defaults. So int fields read 0, and strings and the list read null, until something sets
 * them. Code may use either the fields or the accessors, since both reach the same storage.
 */
package com.pelmevex.app20757.entity.infoflowmodule;

import java.util.List;

public class InfoFlowPicNavigationEntity {

	public String title;
	public int style;
	public int show_title;
	public int desc_status;
	public String desc_content;
	public String desc_direct;
	/**
	 * Plain int with no range check, so 0 or a negative value is stored exactly as given.
	 */
	public int item_per_row;
	public int show_layer;
	public int image_ratio;
	/**
	 * Null until set; getItems hands back this same list object, so adding or removing entries
	 * through it changes this entity.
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

	public int getDesc_status() {
		return desc_status;
	}

	public void setDesc_status(int desc_status) {
		this.desc_status = desc_status;
	}

	public String getDesc_content() {
		return desc_content;
	}

	public void setDesc_content(String desc_content) {
		this.desc_content = desc_content;
	}

	public String getDesc_direct() {
		return desc_direct;
	}

	public void setDesc_direct(String desc_direct) {
		this.desc_direct = desc_direct;
	}

	public int getItem_per_row() {
		return item_per_row;
	}

	public void setItem_per_row(int item_per_row) {
		this.item_per_row = item_per_row;
	}

	public int getShow_layer() {
		return show_layer;
	}

	public void setShow_layer(int show_layer) {
		this.show_layer = show_layer;
	}

	public int getImage_ratio() {
		return image_ratio;
	}

	public void setImage_ratio(int image_ratio) {
		this.image_ratio = image_ratio;
	}

	public List<ItemsBean> getItems() {
		return items;
	}

	public void setItems(List<ItemsBean> items) {
		this.items = items;
	}

	/**
	 * Static nested, so entries can be created without an InfoFlowPicNavigationEntity instance;
	 * its fields, like the outer ones, are public and unchecked.
	 */
	public static class ItemsBean {

		public int id;
		public String title;
		public String direct;
		/**
		 * subscript is an int while subscript_content and subscript_icon are strings; no check
		 * here ties any of them to the others.
		 */
		public int subscript;
		public String subscript_content;
		public String subscript_icon;
		public int need_login;
		public String icon;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getDirect() {
			return direct;
		}

		public void setDirect(String direct) {
			this.direct = direct;
		}

		public int getSubscript() {
			return subscript;
		}

		public void setSubscript(int subscript) {
			this.subscript = subscript;
		}

		public String getSubscript_content() {
			return subscript_content;
		}

		public void setSubscript_content(String subscript_content) {
			this.subscript_content = subscript_content;
		}

		public String getSubscript_icon() {
			return subscript_icon;
		}

		public void setSubscript_icon(String subscript_icon) {
			this.subscript_icon = subscript_icon;
		}

		public int getNeed_login() {
			return need_login;
		}

		public void setNeed_login(int need_login) {
			this.need_login = need_login;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}
	}
}
