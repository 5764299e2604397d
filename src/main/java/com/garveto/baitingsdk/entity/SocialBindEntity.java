/*
 * One boolean per social account type; each is false both when the account is unbound and when its
 * key is missing.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class SocialBindEntity {

    @SerializedName("weibo")
    public boolean weibo;

    @SerializedName("qq")
    public boolean  qq;

    @SerializedName("weixin")
    public boolean weixin;

    @SerializedName("huawei")
    public boolean  huawei;
}
