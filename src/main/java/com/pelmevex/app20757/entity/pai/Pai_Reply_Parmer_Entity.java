/*
 * Serializable bundle of reply fields. The Integer fields stay null when unset, so an absent value
 * can be told apart from zero.
 */
package com.pelmevex.app20757.entity.pai;

import java.io.Serializable;
import java.util.List;

public class Pai_Reply_Parmer_Entity implements Serializable{

	public String content;
	public List<Integer> at_uid;
	public Integer reply_id;
	public Integer side_id;
    public Integer position;

    public String lat;
    public String lng;
    public String net;
    public String device;
    public String mac;
    public String product_code;

}
