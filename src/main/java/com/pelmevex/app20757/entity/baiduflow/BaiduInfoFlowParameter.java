/*
 * Builds the request parameters for a feed query. setParmer fills in paging, content type and
 * device and network details read from the Context and application. It sets device_system_type and
 * device_type to 1 and cid to "1" on each call. idfa, idfa_md5 and imei_md5 are never assigned by
 * it and stay null unless set directly. toString leaves out cid and size.
 */
package com.pelmevex.app20757.entity.baiduflow;

import android.content.Context;
import android.os.Build;

import com.pelmevex.app20757.MyApplication;

import e.d.a.t.NetworkUtils;
import e.d.a.t.DeviceUtils;
import e.d.a.t.IpUtils;

public class BaiduInfoFlowParameter {

	/** 推荐结果分页数*/
	public int page ;
	/** 手机设备系统类型 */
	public int device_system_type ;
	/** 媒体流量类型*/
	public int device_type ;
	/** 移动设备操作系统版本*/
	public String device_version ;
	public String idfa ;
	/** md5 加密过后的IDFA */
	public String idfa_md5 ;
	/** device的imei号*/
	public String imei ;
	/** md5 加密过后的IMEI */
	public String imei_md5 ;
	/** device的Android_id */
	public String android_id ;
	/**手机设备的ipv4地址*/
	public String ip_v4 ;
	/** 手机网络连接类型*/
	public int network_connection_type;
	/** 手机网络运营商类型*/
	public int networ_operator_type;
	/**资讯类型*/
	public int content_type;
	public String cid;


	/**
	 * The default of 10 applies only until setParmer runs, which overwrites it with its size
	 * argument.
	 */
	public int size = 10; // Result Page Size 资讯结果页大小

	/**
	 * Call this before sending the parameters. Every call re-reads the IMEI, Android ID, IP and
	 * network types, so values captured earlier are replaced.
	 */
	public void setParmer(Context context, int page, int content_type, int size){
		this.page = page;
		this.size = size;

		this.device_system_type = 1;
		this.device_type = 1;// 本端统一填  1

		this.device_version = Build.VERSION.SDK_INT + "";

		this.device_version = Build.VERSION.SDK_INT + "";// 设备系统版本

		this.imei = DeviceUtils.getImei(context);// 设备IMEI
		this.android_id = MyApplication.getAndroidId();//设备安卓ID

		this.ip_v4 = IpUtils.getIpAddress(context);// 终端设备IP
		this.network_connection_type = NetworkUtils.getNetworkConnectionType(context);// 设备网络连接类型
		this.networ_operator_type = NetworkUtils.getNetworkOperatorType(context);
		this.content_type = content_type; // 资讯类型

		// Fixed to "1" regardless of the arguments passed.
		this.cid = "1";
	}


	@Override
	public String toString() {
		// The networ_operator_type field is printed under the key network_operator_type; cid and
		// size do not appear in the output.
		return "BaiduInfoFlowParameter{" +
				"page=" + page +
				", device_system_type=" + device_system_type +
				", device_type=" + device_type +
				", device_version='" + device_version + '\'' +
				", idfa='" + idfa + '\'' +
				", idfa_md5='" + idfa_md5 + '\'' +
				", imei='" + imei + '\'' +
				", imei_md5='" + imei_md5 + '\'' +
				", android_id='" + android_id + '\'' +
				", ip_v4='" + ip_v4 + '\'' +
				", network_connection_type=" + network_connection_type +
				", network_operator_type=" + networ_operator_type +
				", content_type=" + content_type +
				'}';
	}
}
