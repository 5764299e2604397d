/*
 * Describes the latest install package for a channel: build number, version string, download url,
 * release time and notes.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class UpdateApkEntity {
	@SerializedName("channel")
	public String channel;// 渠道
	/**
	 * int, unlike the String latest_version.
	 */
	@SerializedName("latest_build")
	public int latest_build;// 安装包编号
	@SerializedName("latest_version")
	public String latest_version;// 安装包版本
	@SerializedName("download_url")
	public String download_url;// CDN地址
	@SerializedName("released_at")
	public String released_at;// 发布时间
	@SerializedName("release_note")
	public String release_note;// 发布信息
}
