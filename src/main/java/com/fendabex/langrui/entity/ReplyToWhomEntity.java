/*
 * A replied-to user with a head, a nickname and an int id, unlike the long id in
 * UserInfoSimpleEntity.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class ReplyToWhomEntity {
    @SerializedName("head")
    public String head;
    @SerializedName("id")
    public int id;
    @SerializedName("nickname")
    public String nickname;
}
