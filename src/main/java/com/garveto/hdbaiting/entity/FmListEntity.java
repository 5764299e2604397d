/*
 * Radio list row. The host and the play count are plain strings here, unlike RadioEntity's nested
 * host and int count.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class FmListEntity {
    @SerializedName("title")
    public String title;
    @SerializedName("cover")
    public String cover;
    @SerializedName("host")
    public String host;
    @SerializedName("total_count_of_play")
    public String total_count_of_play;
    @SerializedName("id")
    public int id;
}
