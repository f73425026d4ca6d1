/*
 * Carries a reply count as a String; callers parse it if they need a number.
 */
package com.pelmevex.app20757.entity.baiduflow;

public class BaiduInfoReplay {
	public String reply_num;
}
