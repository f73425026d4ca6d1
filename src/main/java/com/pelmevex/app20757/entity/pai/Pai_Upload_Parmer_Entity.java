/*
 * Serializable bundle of publishing data: text, mentioned ids, tag names, attachments, an optional
 * video, location strings and device strings.
 */
package com.pelmevex.app20757.entity.pai;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import java.io.Serializable;
import java.util.List;

public class Pai_Upload_Parmer_Entity implements Serializable{

	public String type;
	public String content;
	public List<Integer> at_uid;
	public List<String> tag_names;
	public List<Pai_Publish_ImagesEntity> attaches;
	
    public PublishVideoEntity video;

    public String address;  // 地址
    public String lat;      // 纬度
    public String lng;      // 经度
    /**
     * lat/lng and latitude/longitude are separate fields, and nothing here keeps the two pairs in
     * sync.
     */
    public String latitude;      // 纬度
    public String longitude;      // 经度

    public String created_at;

    public String net;
    public String device;
    public String mac;
    public String product_code;

    public String module_from;
}
