package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The error of a failed request: the HTTP code and the message the server put in the error body
 * (parsed with Gson from {"code": ..., "msg": ...}).
 */
public class HttpExceptionBean {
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
