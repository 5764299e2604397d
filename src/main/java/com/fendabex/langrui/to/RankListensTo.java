/*
 * Listening ranking that extends Title2To; each static Person pairs an account with
 * total_listening and a vip value read as a ValueKeyImpl.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.UserInfoSimpleEntity;
import com.fendabex.langrui.o.ValueKeyImpl;

import java.util.List;

public class RankListensTo extends Title2To {

	@SerializedName("persons")
	public List<Person> persons;

	public static class Person {

		@SerializedName("account")
		public UserInfoSimpleEntity account;

		@SerializedName("total_listening")
		public int total_listening;

		@SerializedName("vip")
		public ValueKeyImpl vip;
	}
}
