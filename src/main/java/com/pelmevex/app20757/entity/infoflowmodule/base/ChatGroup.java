/*
 * Holds a gid int, four strings and an is_max int, each a public field that its getter and setter
 * only read or write; the class does not implement Serializable.
 */
package com.pelmevex.app20757.entity.infoflowmodule.base;

public class ChatGroup {
	public int gid;
	public String name;
	public String cover;
	public String desc;
	public String eid;
	public int is_max;

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getEid() {
		return eid;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public int getIs_max() {
		return is_max;
	}

	public void setIs_max(int is_max) {
		this.is_max = is_max;
	}
}
