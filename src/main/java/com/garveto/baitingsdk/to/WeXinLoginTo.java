/*
 * Login response for this login path: everything in LoginTo, plus the "uid" string.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;

public class WeXinLoginTo extends LoginTo {
    @SerializedName("uid")
    public String uid;
}
