/*
 * Carries a like count as a String, so callers parse it before doing arithmetic.
 */
package com.pelmevex.app20757.entity.baiduflow;

public class BaiduInfoPraise {
	/** 点赞数 */
	public String like_num;
}
