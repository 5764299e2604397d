/*
 * Check-in response with code, message, the last_checkin string and a day count; bonuses holds
 * pairs of days and bonus, both kept as strings.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckinTo {

	@SerializedName("code")
	public int code;
	@SerializedName("last_checkin")
	public String last_checkin;
	@SerializedName("msg")
	public String msg;
	@SerializedName("days")
	public int days;
	@SerializedName("bonuses")
	public List<Bonuses> bonuses;

	public class Bonuses {
		@SerializedName("days")
		public String days;
		@SerializedName("bonus")
		public String bonus;
	}
}
