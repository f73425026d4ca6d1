/*
 * Wraps one public list of ModuleItemEntity with a plain getter and setter; the list is null until
 * set.
 */
package com.pelmevex.app20757.entity.infoflowmodule.base;

import java.util.List;

public class ModuleItemListEntity {

	public List<ModuleItemEntity> itemList;

	public List<ModuleItemEntity> getItemList() {
		return itemList;
	}

	public void setItemList(List<ModuleItemEntity> itemList) {
		this.itemList = itemList;
	}
}
