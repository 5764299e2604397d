/*
 * Gson model for a check-in response: status code and message, last check-in time, day count and a
 * list of bonus tiers.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckinTo {

	@SerializedName("code")
	public int code;

	@SerializedName("msg")
	public String msg;

	@SerializedName("last_checkin")
	public String last_checkin;

	@SerializedName("days")
	public int days;

	@SerializedName("bonuses")
	public List<Bonuses> bonuses; 

	/**
	 * In each tier, days and bonus are parsed as strings, unlike the outer days field, which is an
	 * int.
	 */
	public class Bonuses {
		@SerializedName("days")
		public String days;
		@SerializedName("bonus")
		public String bonus;
	}
}
