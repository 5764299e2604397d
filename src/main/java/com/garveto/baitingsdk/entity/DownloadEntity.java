/*
 * Holds a code, message and URL bound by key; lrc_url has no annotation, so Gson keys it by its
 * field name.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class DownloadEntity {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("url")
    public String url;
    public String lrc_url;
}
