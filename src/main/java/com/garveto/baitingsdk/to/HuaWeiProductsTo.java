/*
 * Named list type that Gson fills from a JSON array of HuaWeiProductEntity.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.HuaWeiProductEntity;

import java.util.ArrayList;

public class HuaWeiProductsTo extends ArrayList<HuaWeiProductEntity> {
	private static final long serialVersionUID = 1L;
}
