package com.pelmevex.app20757.entity.packet;

/**
 * Every field defaults to zero until filled, so zero can mean unset.
 */
public class PackageConfigEntity {
	public int share_expire;
	public float share_min;
	public int share_time_max;
	public int share_max;
	public int share_num;
	public int share_read_limit;
	public int share_level;
	public int share_status;
}
