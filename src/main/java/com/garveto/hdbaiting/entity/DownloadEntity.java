/*
 * Download reply holding a url, a status code and a message.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class DownloadEntity {
    @SerializedName("url")
    public String url;

    /**
     * This field is unannotated, so Gson's default naming reads the key lrc_url.
     */
    public String lrc_url;

    @SerializedName("code")
    public int code ;

    @SerializedName("msg")
    public String msg ;
}
