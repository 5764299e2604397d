/*
 * Serializable Gson target holding an image string and a title.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoverEntity implements Serializable {
    @SerializedName("image")
    public String image;
    @SerializedName("title")
    public String title;
}
