/*
 * Holds a spending ranking read by Gson. It inherits title and subtitle from Title2To and adds a
 * "persons" list in which each entry pairs an account with its total spending and a vip value.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.UserInfoSimpleEntity;
import com.garveto.hdbaiting.o.ValueKeyImpl;

import java.util.List;

/**
 * ClassName :  RankSpendsTo
 * PackageName: com.garveto.hdbaiting.to
 */
public class RankSpendsTo extends Title2To{

    @SerializedName("persons")
    public List<Person> persons;

    public static class Person{
        @SerializedName("account")
        public UserInfoSimpleEntity account;

        /**
         * Whole numbers only: Gson cannot read a fractional JSON number into this int field.
         */
        @SerializedName("total_spending")
        public int total_spending;

        @SerializedName("vip")
        public ValueKeyImpl vip;


    }
}
