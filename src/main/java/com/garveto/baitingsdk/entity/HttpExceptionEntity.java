package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The error a request ends with: the server's error body ({"code": .., "msg": ..}) or one built by
 * the presenter, whose code is then the HTTP status.
 */
public class HttpExceptionEntity {

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
