/*
 * Holds like, reply and feed details as Strings, so callers parse any counts themselves.
 */
package com.pelmevex.app20757.entity.baiduflow;

public class BaiduInfoDetail {

	public String like_num ;

	public String reply_num ;

	public String is_like ;

	public String reply_url;
	public String  feed_id;
}
