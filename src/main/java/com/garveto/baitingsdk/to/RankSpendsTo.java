/*
 * Ranking section for spending: Title2To supplies the heading, and each "persons" element becomes
 * one Person.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.UserInfoSimpleEntity;
import com.garveto.baitingsdk.o.ValueKeyImpl;

import java.util.List;

public class RankSpendsTo extends Title2To {
    @SerializedName("persons")
    public List<Person> persons;

    /**
     * One ranked spender: the spending total, the vip value bound as ValueKeyImpl, and the account
     * summary.
     */
    public static class Person {
        /**
         * Read as an int, so a missing key gives 0.
         */
        @SerializedName("total_spending")
        public int total_spending;
        @SerializedName("vip")
        public ValueKeyImpl vip;
        @SerializedName("account")
        public UserInfoSimpleEntity account;
    }
}
