/*
 * Registration response: a status code and message, plus the token and the AccountEntity returned
 * for the new account.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.AccountEntity;

public class RegisterTo {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;

    @SerializedName("token")
    public String token;
    @SerializedName("account")
    public AccountEntity account;
}
