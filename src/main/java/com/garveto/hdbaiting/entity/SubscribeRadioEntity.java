/*
 * Holds a subscribe response: status code, message, the subscribed item and a new subscription
 * count.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class SubscribeRadioEntity {
	@SerializedName("code")
	public int code;//返回的Code  正常情况下应该是0
	@SerializedName("msg")
	public String msg;//订阅成功
	@SerializedName("subscription")
	public SimpleIdAndNameEntity subscription;
	/**
	 * Boxed; null when absent.
	 */
	@SerializedName("count_of_subscription")
	public Integer count_of_subscription;
}
