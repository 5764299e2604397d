/*
 * Listening ranking that adds, to the fields inherited from Title2To, a persons list; each entry
 * carries an account, a total listening value and VIP data typed as ValueKeyImpl.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.UserInfoSimpleEntity;
import com.garveto.hdbaiting.o.ValueKeyImpl;

import java.util.List;

public class RankListensTo extends Title2To {
	/**
	 * One ranked person, read from an element of the persons array.
	 */
	public static class Person {
		@SerializedName("account")
		public UserInfoSimpleEntity account;
		@SerializedName("total_listening")
		public int total_listening;//收听时长
		@SerializedName("vip")
		public ValueKeyImpl vip;//vip
	}

	@SerializedName("persons")
	public List<Person> persons;
}
