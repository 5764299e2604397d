/*
 * Carries one uid string from the uid JSON key.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class WeXinUidEntity {

    @SerializedName("uid")
    public String uid;

}
