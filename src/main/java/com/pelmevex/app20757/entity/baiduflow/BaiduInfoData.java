/*
 * Wraps a typed list of feed items and pushes its own type down into each item whenever the list
 * is read.
 */
package com.pelmevex.app20757.entity.baiduflow;

import java.util.List;

public class BaiduInfoData{

	public String type;
	public List<BaiduInfoItem> items;

	// 返回列表前把本数据的类型写入每一项
	public List<BaiduInfoItem> getItems() {
		if(items!=null){
			for (BaiduInfoItem item:items) {
				// This mutates the shared items in place on every call. A setType made after a
				// read reaches the items only once getItems runs again, and reading the items
				// field directly skips the copy.
				item.type=type;
			}
		}
		return items;
	}

	public void setItems(List<BaiduInfoItem> items) {
		this.items = items;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
