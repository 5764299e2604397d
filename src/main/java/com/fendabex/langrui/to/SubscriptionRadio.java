/*
 * Gson model of one radio subscription entry; the status field is read from the JSON key stat, not
 * status.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.RadioEntity;
import com.fendabex.langrui.entity.SimpleEventStatus;

/**
 * 我订阅的电台
 */
public class SubscriptionRadio {
	@SerializedName("id")
	public int id;
	@SerializedName("radio")
	public RadioEntity radio;
	@SerializedName("stat")
	public SimpleEventStatus status;
	@SerializedName("created_at")
	public String created_at;
}
