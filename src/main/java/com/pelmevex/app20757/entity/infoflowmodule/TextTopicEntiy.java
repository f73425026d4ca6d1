/*
 * Holds a titled block's description settings, a direct string, a sub_title and a list of
 * itemsBean entries, each with an id, name, direct string and need_login int. Every getter and
 * setter only reads or writes one public field, with no checks or defaults.
 */
package com.pelmevex.app20757.entity.infoflowmodule;

import java.util.List;

public class TextTopicEntiy {

	public String title;
	public int show_title;
	public int desc_status;
	public String desc_content;
	public String direct;
	public String sub_title;
	/**
	 * Null until set; the element type is the inner itemsBean declared below.
	 */
	public List<itemsBean> items;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public String getDirect() {
		return direct;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public String getSub_title() {
		return sub_title;
	}

	public void setSub_title(String sub_title) {
		this.sub_title = sub_title;
	}

	public List<itemsBean> getItems() {
		return items;
	}

	public void setItems(List<itemsBean> items) {
		this.items = items;
	}

	/**
	 * Declared without static, so it is an inner class: each itemsBean needs an enclosing
	 * TextTopicEntiy instance, is created as outer.new itemsBean(), and keeps a reference to that
	 * instance.
	 */
	public class itemsBean {

		public int id;
		public String name;
		public String direct;
		public int need_login;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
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
	}
}
