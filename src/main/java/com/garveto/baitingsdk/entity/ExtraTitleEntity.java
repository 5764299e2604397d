/*
 * Serializable Gson target holding a title string and a subtitle string.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtraTitleEntity implements Serializable{
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("title")
    public String title;
}
