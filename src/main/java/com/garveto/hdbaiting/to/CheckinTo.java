/*
 * Check-in status: code, message, the last check-in as text, a day count, and the bonus granted
 * for each number of days.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckinTo {

	/**
	 * Both fields are kept as strings, as received.
	 */
	public class Bonuses {
		@SerializedName("days")
		public String days;//第几天
		@SerializedName("bonus")
		public String bonus;//  完整签到(days)获赠元气
	}

	@SerializedName("last_checkin")
	public String last_checkin;
	@SerializedName("code")
	public int code;
	@SerializedName("days")
	public int days;
	@SerializedName("msg")
	public String msg;
	@SerializedName("bonuses")
	public List<Bonuses> bonuses;

}
