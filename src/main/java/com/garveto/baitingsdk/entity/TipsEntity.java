/*
 * A tip's content and its position, the position kept as a string.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class TipsEntity {

    @SerializedName("position")
    public String  position;

    @SerializedName("content")
    public String  content;

}
