/*
 * Gson-mapped body carrying one camelCase requestId string.
 */
package com.garveto.baitingsdk.rawbody;

import com.google.gson.annotations.SerializedName;

public class HuaWeiOrderValidateEntity {
    @SerializedName("requestId")
    public String requestId;

}
