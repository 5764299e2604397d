/*
 * Serializable Gson target carrying a single "token" string.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EBookTokenEntity2 implements Serializable {
    @SerializedName("token")
    public String token;
}
