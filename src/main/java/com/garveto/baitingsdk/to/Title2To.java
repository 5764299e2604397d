/*
 * Title and subtitle shared by the ranking sections that extend this class.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;

public class Title2To {
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
}
