package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

/**
 * id is a long here, while ReplyToWhomEntity.id is an int.
 */
public class UserInfoSimpleEntity {

    /**user id*/
    @SerializedName("id")
    public long id;
    /**user's head image*/
    @SerializedName("head")
    public String head;
    /**user's nickname*/
    @SerializedName("nickname")
    public String nickname;
}
