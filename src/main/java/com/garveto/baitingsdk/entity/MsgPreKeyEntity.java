/*
 * Gson target holding a single "key" string.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class MsgPreKeyEntity {

    @SerializedName("key")
    public String key;

}
