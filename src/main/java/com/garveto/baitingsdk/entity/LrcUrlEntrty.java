/*
 * Gson target holding a single "url" string.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class LrcUrlEntrty {
    @SerializedName("url")
    public String url;
}
