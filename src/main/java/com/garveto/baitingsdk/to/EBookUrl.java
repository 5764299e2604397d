/*
 * Gson model holding a single "url" string.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;

public class EBookUrl {
    @SerializedName("url")
    public String url;
}
