/*
 * Spending ranking with the same shape as RankListensTo, except that each Person carries
 * total_spending instead of total_listening.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.UserInfoSimpleEntity;
import com.fendabex.langrui.o.ValueKeyImpl;

import java.util.List;

public class RankSpendsTo extends Title2To {

	@SerializedName("persons")
	public List<Person> persons;

	public static class Person {

		@SerializedName("account")
		public UserInfoSimpleEntity account;

		@SerializedName("total_spending")
		public int total_spending;

		@SerializedName("vip")
		public ValueKeyImpl vip;
	}
}
