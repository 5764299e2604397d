/*
 * Holds a registration response read by Gson: a status code and message, the account and a token
 * string.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.AccountEntity;

/**
 * ClassName :  RegisterTo
 * PackageName: com.garveto.hdbaiting.to
 */

public class RegisterTo {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("account")
    public AccountEntity account;

    @SerializedName("token")
    public String token;
}
