/*
 * Wraps the optional video object of a feed item; null when the item has none.
 */
package com.pelmevex.app20757.entity.baiduflow;

public class BaiduInfoExtend {
	public BaiduInfoVideo video;//  视频对象
}
