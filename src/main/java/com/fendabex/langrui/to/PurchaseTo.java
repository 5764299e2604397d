/*
 * A list of ProductEntity that also declares code and msg fields, like NotificationsMsgTo.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.ProductEntity;

import java.util.ArrayList;

public class PurchaseTo extends ArrayList<ProductEntity> {
	private static final long serialVersionUID = 1L;
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
}
