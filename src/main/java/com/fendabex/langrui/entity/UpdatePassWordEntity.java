/*
 * The status code and message returned after changing a password.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class UpdatePassWordEntity {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;
}
