/*
 * Holds a titled block's title, style, description settings and a list of ItemsBean entries, each
 * with an id, title, desc, direct string, subscript values, need_login, icon and advert_id. Every
 * field is public, and every getter or setter only reads or writes one field with no checks, so
 * unset strings and the list read null and ints read 0.
 */
package com.pelmevex.app20757.entity.infoflowmodule;

import java.util.List;

public class InfoFlowSmallPicCardEntity {

	public String title;
	public int style;
	public int show_title;
	public int desc_status;
	public String desc_content;
	public String desc_direct;
	/**
	 * Null until set; getItems returns this same list, so changes made through it show in the
	 * entity.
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

	public List<ItemsBean> getItems() {
		return items;
	}

	public void setItems(List<ItemsBean> items) {
		this.items = items;
	}

	/**
	 * Static nested, so entries can be built without an outer instance; like the outer class, it
	 * adds no defaults or validation.
	 */
	public static class ItemsBean {

		public int id;
		public String title;
		/**
		 * Each entry carries its own desc; the getter returns null, not an empty string, when the
		 * field is unset.
		 */
		public String desc;
		public String direct;
		public int subscript;
		public String subscript_content;
		public String subscript_icon;
		public int need_login;
		public String icon;
		/**
		 * Plain int that stays 0 unless something sets it; nothing here checks it against other
		 * values.
		 */
		public int advert_id;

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

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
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

		/**
		 * The parameter is named Icon, but it still writes the lowercase icon field that getIcon
		 * reads.
		 */
		public void setIcon(String Icon) {
			this.icon = Icon;
		}

		public int getAdvert_id() {
			return advert_id;
		}

		public void setAdvert_id(int advert_id) {
			this.advert_id = advert_id;
		}

	}
}
