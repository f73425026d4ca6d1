/*
 * Generic holder of a block's shared title, direct and description values, plus a List<T> of
 * items.
 */
package com.pelmevex.app20757.entity.infoflowmodule.base;

import android.text.TextUtils;

import java.util.List;

public class ModuleItemBaseData<T> {

	public String title;
	public String direct;
	public String desc_content;
	public String desc_direct;
	public int desc_status;
	public List<T> items;
	public int show_title;
	public long end_time;

	// Prefers desc_direct, then direct, otherwise an empty string.
	public String getDesc_direct() {
		// TextUtils.isEmpty treats null and "" alike, so "" in desc_direct falls through to
		// direct, and the result is never null.
		if (!TextUtils.isEmpty(desc_direct)) {
			return desc_direct;
		} else if (!TextUtils.isEmpty(direct)){
			return direct;
		}else{
			return "";
		}
	}
}
