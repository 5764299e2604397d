/*
 * Minimal id-and-name record with an image field; SubscribeRadioEntity uses it for the subscribed
 * item.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleIdAndNameEntity implements Serializable {
	/**
	 * long, so ids past int range fit.
	 */
	@SerializedName("id")
	public long id;
	@SerializedName("name")
	public String name;
	@SerializedName("head")
	public String head;
	// "id":XX,
	// "head":"图片URL",
	// "name":"名字xx"
}
