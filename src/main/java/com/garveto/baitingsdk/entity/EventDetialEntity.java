/*
 * Gson target bundling an event with its account, stat and comments objects; any missing key
 * leaves that field null.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class EventDetialEntity {
    @SerializedName("account")
    public AccountSimpleEntity account;
    @SerializedName("event")
    public EventEntity event;
    @SerializedName("stat")
    public SimpleEventStatus stat;
    @SerializedName("comments")
    public BookCommentsEntity comments;

}
