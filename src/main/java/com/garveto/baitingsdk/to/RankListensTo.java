/*
 * Ranking section for listening: title and subtitle come from Title2To, and each element of the
 * "persons" array becomes one Person.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.UserInfoSimpleEntity;
import com.garveto.baitingsdk.o.ValueKeyImpl;

import java.util.List;

public class RankListensTo extends Title2To {
    @SerializedName("persons")
    public List<Person> persons;

    /**
     * One ranked listener: the listening total, a vip value bound as ValueKeyImpl, and the account
     * summary.
     */
    public static class Person {
        /**
         * Bound straight from a JSON number; if the key is missing it stays at 0.
         */
        @SerializedName("total_listening")
        public int total_listening;
        @SerializedName("vip")
        public ValueKeyImpl vip;
        @SerializedName("account")
        public UserInfoSimpleEntity account;
    }
}
