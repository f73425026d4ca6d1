/*
 * Holds a video's duration, size and play count, all as Strings.
 */
package com.pelmevex.app20757.entity.baiduflow;

public class BaiduInfoVideo {
	 /** 视频播放时间 */
	public String duration;

	/** 视频大小 */
	public String video_size;

	public String play_counts;
}
