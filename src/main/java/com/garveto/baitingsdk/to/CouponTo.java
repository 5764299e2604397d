/*
 * Named list type for Gson parsing of CouponEntity arrays; its constructor only delegates to
 * ArrayList.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.CouponEntity;

import java.util.ArrayList;

public class CouponTo extends ArrayList<CouponEntity> {

	private static final long serialVersionUID = 1L;


	public CouponTo() {
		super();
	}
}
