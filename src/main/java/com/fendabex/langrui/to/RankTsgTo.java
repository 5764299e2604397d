/*
 * Aggregate ranking response with one ranking object per JSON key; the code and msg keys land in
 * the fields errcode and errMsg, not in fields of those names.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;

public class RankTsgTo {
	@SerializedName("code")
	public int errcode;
	@SerializedName("msg")
	public String errMsg;
	@SerializedName("sales")
	public RankSalesTo sales;

	@SerializedName("new_arrivals")
	public RankNewNrrivalsTo new_arrivals;

	@SerializedName("spending")
	public RankSpendsTo spending;

	@SerializedName("listening")
	public RankListensTo listening;

	@SerializedName("author")
	public RankAuthorsTo author;

	@SerializedName("recorder")
	public RankRecordersTo recorder;
}
