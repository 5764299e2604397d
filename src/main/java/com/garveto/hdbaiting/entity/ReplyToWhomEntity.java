/*
 * User id, nickname and head value as mapped from a reply-target object.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class ReplyToWhomEntity {
    @SerializedName("id")
    public int id;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("head")
    public String head;
}
