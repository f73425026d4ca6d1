/*
 * Holds an int id, a nested reply result and a count kept as a String. reply_num has a getter but
 * no setter, so it can only be written through its public field.
 */
package com.pelmevex.app20757.entity.pai.newpai;

public class PaiReplyCallBackEntity {
	public int id;
	public PaiReplyResultEntity reply;
	/** The item's comment count after this reply. */
	public String reply_num;

	public String getReply_num() {
		return reply_num;
	}

	public int getId() {
		return id;
	}

	public PaiReplyResultEntity getReply() {
		return reply;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setReply(PaiReplyResultEntity reply) {
		this.reply = reply;
	}
}
