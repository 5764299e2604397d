/*
 * Holds one qrcode_img string read from JSON.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BoothBookCoupons {

	@SerializedName("qrcode_img")
	public String qrcode_img;

}
