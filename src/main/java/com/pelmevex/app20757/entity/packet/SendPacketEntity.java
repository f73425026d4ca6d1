/*
 * Groups a target kind, a numeric target id and optional text fields into one Serializable value.
 * Each constructor sets the target, plus either a type string or two recipient strings. Everything
 * else is filled in through setters afterwards. All fields are public, so callers can also skip
 * the accessors.
 */
package com.pelmevex.app20757.entity.packet;

import java.io.Serializable;

public class SendPacketEntity implements Serializable{
	/**
	 * Fixed so that objects written by Java serialization can still be read back after fields are
	 * added; changing it makes older serialized data unreadable.
	 */
	public static final long serialVersionUID = 5927595773677801157L;
	public RedPacketTargetType targetType; // 小尾巴的类型
	public int targetId;                   // 小尾巴的id
	public String packetMsg;               // 红包留言
    /**
     * Starts as "" rather than null, so getType returns "" unless the three-argument constructor
     * or setType stores null.
     */
    public String type = "";                   // 预留的type类型通用于一些特殊的红包
    public String eid;                     // 红包埋点ID
    public String toUserName;
    public String toHeadImageName;
	public boolean isFromJs;               //从网页发红包进入的标记
	public String funcationName;

	/**
	 * Java serialization stores enum constants by name, so renaming a constant breaks reading
	 * older data, while reordering does not.
	 */
	public enum RedPacketTargetType {
		RED_PACKET_TARGET_TYPE_POST(1),           //帖子
		RED_PACKET_TARGET_TYPE_PAI(2),            //约见
		RED_PACKET_TARGET_TYPE_CHAT(3),           //私信聊天
		RED_PACKET_TARGET_TYPE_GROUP(4),          //圈子帖子
		RED_PACKET_TARGET_TYPE_CLASSIFY(5),       //分类帖子
        RED_PACKET_TARGET_TYPE_AGAINAGAIN(6),     //再次约见

		;

		/**
		 * An explicit code starting at 1 and independent of ordinal(); for example,
		 * RED_PACKET_TARGET_TYPE_CHAT has ordinal 2 but index 3.
		 */
		public int index;

		public int getIndex() {
			return index;
		}

		RedPacketTargetType(int index) {
			this.index = index;
		}
	}

	/**
	 * Leaves type as "", isFromJs false and every other optional field null until a setter runs.
	 */
	public SendPacketEntity(RedPacketTargetType targetType, int targetId) {
		this.targetType = targetType;
		this.targetId = targetId;
	}

    public SendPacketEntity(RedPacketTargetType targetType, int targetId, String type) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.type = type;
    }

	/**
	 * toName goes into toUserName and toUrl into toHeadImageName; type keeps its "" default.
	 */
	public SendPacketEntity(RedPacketTargetType targetType, int targetId, String toName, String toUrl) {
		this.targetType = targetType;
		this.targetId = targetId;
		this.toUserName = toName;
		this.toHeadImageName = toUrl;
	}

	public RedPacketTargetType getTargetType() {
		return targetType;
	}
	
	public int getTargetId() {
		return targetId;
	}
	
	public String getPacketMsg() {
		return packetMsg;
	}
	
	public void setPacketMsg(String packetMsg) {
		this.packetMsg = packetMsg;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getEid() {
		return eid;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

	public void setTargetType(RedPacketTargetType targetType) {
		this.targetType = targetType;
	}

	public String getToUserName() {
		return toUserName;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	public String getToHeadImageName() {
		return toHeadImageName;
	}

	public void setToHeadImageName(String toHeadImageName) {
		this.toHeadImageName = toHeadImageName;
	}

	public boolean isFromJs() {
		return isFromJs;
	}

	public void setFromJs(boolean isFromJs) {
		this.isFromJs = isFromJs;
	}

	public String getFuncationName() {
		return funcationName;
	}

	public void setFuncationName(String funcationName) {
		this.funcationName = funcationName;
	}
}
