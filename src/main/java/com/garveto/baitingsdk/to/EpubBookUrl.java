/*
 * Gson model holding a single "epub" string.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;

public class EpubBookUrl {
    @SerializedName("epub")
    public String epub;
}
