/*
 * Minimal user view: id, nickname, head and a vip flag that is false when absent; it is
 * Serializable so reply records can carry it.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoSimpleEntity implements Serializable {


    @SerializedName("head")
    public String head;
    @SerializedName("vip")
    public boolean vip;

    @SerializedName("nickname")
    public String  nickname;
    @SerializedName("id")
    public String  id;
}
