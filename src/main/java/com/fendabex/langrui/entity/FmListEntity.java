/*
 * One radio list item as read by Gson: cover, host name, id, title and play total.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class FmListEntity {

    @SerializedName("cover")
    public String cover;

    @SerializedName("host")
    public String host;
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    /**
     * The play total is kept as a string here, unlike the int total in RadioEntity.
     */
    @SerializedName("total_count_of_play")
    public String total_count_of_play;
}
