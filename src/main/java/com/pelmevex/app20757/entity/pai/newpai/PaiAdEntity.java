package com.pelmevex.app20757.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

public class PaiAdEntity {
	public CommonAttachEntity	attach;					//Object广告附加信息
	public String			direct;					//String广告跳转url
	/**
	 * expire_at is a boxed Long and can be null, so unboxing it without a check throws
	 * NullPointerException.
	 */
	public Long 			expire_at;				//Timestamp过期时间
	/**
	 * Per the field comments, 1 means on for full_screen and show_ad; both read 0 until set.
	 */
	public int 				full_screen;			//Number是否全屏（1：全屏）
	public int 				show_ad;				//Number是否显示广告（1：显示）
	/**
	 * start_at is an int while expire_at is a Long, so comparing them unboxes expire_at first.
	 */
	public int 				start_at;				//Number开始时间
	public int 				time;					//Number时间


	/**
	 * @return the attach
	 */
	public CommonAttachEntity getAttach() {
		return attach;
	}
	/**
	 * @param attach the attach to set
	 */
	public void setAttach(CommonAttachEntity attach) {
		this.attach = attach;
	}
	/**
	 * @return the direct
	 */
	public String getDirect() {
		return direct;
	}
	/**
	 * @param direct the direct to set
	 */
	public void setDirect(String direct) {
		this.direct = direct;
	}
	/**
	 * @return the expire_at
	 */
	public Long getExpire_at() {
		return expire_at;
	}
	/**
	 * @param expire_at the expire_at to set
	 */
	public void setExpire_at(Long expire_at) {
		this.expire_at = expire_at;
	}
	/**
	 * @return the full_screen
	 */
	public int getFull_screen() {
		return full_screen;
	}
	/**
	 * @param full_screen the full_screen to set
	 */
	public void setFull_screen(int full_screen) {
		this.full_screen = full_screen;
	}
	/**
	 * @return the show_ad
	 */
	public int getShow_ad() {
		return show_ad;
	}
	/**
	 * @param show_ad the show_ad to set
	 */
	public void setShow_ad(int show_ad) {
		this.show_ad = show_ad;
	}
	/**
	 * @return the start_at
	 */
	public int getStart_at() {
		return start_at;
	}
	/**
	 * @param start_at the start_at to set
	 */
	public void setStart_at(int start_at) {
		this.start_at = start_at;
	}
	/**
	 * @return the time
	 */
	public int getTime() {
		return time;
	}
	/**
	 * @param time the time to set
	 */
	public void setTime(int time) {
		this.time = time;
	}

}
