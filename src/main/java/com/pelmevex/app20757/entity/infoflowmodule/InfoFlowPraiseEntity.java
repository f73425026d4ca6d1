/*
 * Only public fields and no methods: user ids, a name, an avatar, flag ints, a badge string list
 * and a UserTagEntity, all unset until assigned.
 */
package com.pelmevex.app20757.entity.infoflowmodule;

import com.pelmevex.app20757.entity.my.UserTagEntity;

import java.util.List;

public class InfoFlowPraiseEntity {

	public int user_id;
	public String username;
	public String avatar;
	public int gender;
	public int is_vip;
	public List<String> badges;
	public String signature;
	public int is_followed;
	public String direct;
	public int uid;
	public UserTagEntity tags;
}
