/*
 * Gson mapping of a download response: status code, message and file url.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class DownloadEntity {
    @SerializedName("msg")
    public String msg;
    @SerializedName("code")
    public int code;
    @SerializedName("url")
    public String url;
    /**
     * No annotation, so Gson reads the key "lrc_url".
     */
    public String lrc_url;
}
