package com.garveto.baitingsdk.to;

/**
 * 天猫优惠券. Like TmallCoupons, Gson matches the JSON keys by field name. category is one of
 * "direct", "signup", "checkin" and "paid"; a paid coupon names its product in sub_category.
 */
public class TmallCouponsEntity {

	private String title;
	private String detail;
	private String url;
	private String category;
	private Sub_category sub_category;
	private String start_date;
	private String end_date;

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	public String getUrl() {
		return url;
	}

	public String getCategory() {
		return category;
	}

	public Sub_category getSub_category() {
		return sub_category;
	}

	public String getStart_date() {
		return start_date;
	}

	public String getEnd_date() {
		return end_date;
	}

	public static class Sub_category {
		private String product_id;

		public String getProduct_id() {
			return product_id;
		}
	}
}
