/*
 * Pop-up data with id, image and link strings; shown also arrives as a string rather than a
 * boolean.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class PopUpEntity {

    @SerializedName("shown")
    public String shown;

    @SerializedName("id")
    public String id;

    @SerializedName("image")
    public String image;

    @SerializedName("link")
    public String link;
}
