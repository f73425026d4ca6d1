/*
 * Public fields only, with no methods: a block's title and description settings, a per-row count
 * and a list of ItemsBean entries, all null or 0 until assigned.
 */
package com.pelmevex.app20757.entity.infoflowmodule;

import java.util.List;

public class InfoFlowTextGridEntity {

	public String title;
	public int show_title;
	public int desc_status;
	public String desc_content;
	public String desc_direct;
	public int item_per_row;
	public List<ItemsBean> items;

	public static class ItemsBean {

		public int id;
		public String title;
		public String desc;
		public String direct;
		public int subscript;
		public String subscript_content;
		public String subscript_icon;
		public int need_login;

	}
}
