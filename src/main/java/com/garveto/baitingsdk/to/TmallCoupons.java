/*
 * Coupon list holder with no SerializedName annotations. Under Gson's default naming, the field
 * name tmall_coupons must match the JSON key exactly. Callers use the getter and setter.
 */
package com.garveto.baitingsdk.to;

import java.util.List;

/**
 * 天猫优惠券优惠列表
 */
public class TmallCoupons {

	private List<TmallCouponsEntity> tmall_coupons;

	public List<TmallCouponsEntity> getTmall_coupons() {
		return tmall_coupons;
	}

	public void setTmall_coupons(List<TmallCouponsEntity> tmall_coupons) {
		this.tmall_coupons = tmall_coupons;
	}
}
