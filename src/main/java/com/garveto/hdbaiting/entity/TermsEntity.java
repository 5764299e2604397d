package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 条款
 */
public class TermsEntity {
	// "header":   上显示
	// "content":  文字
	// "footer":   下显示
	@SerializedName("content")
	public String content;
	/**
	 * Any of content, header or footer may be null when not sent.
	 */
	@SerializedName("header")
	public String header;
	@SerializedName("footer")
	public String footer;
}
