/*
 * List of product entities that also declares code and msg fields bound to those keys.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.ProductEntity;

import java.util.ArrayList;

public class PurchaseTo extends ArrayList<ProductEntity> {
	private static final long serialVersionUID = 1L;
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
}
