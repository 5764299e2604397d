/*
 * Title and numeric id of a level, filled by Gson.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class LevelSimpleEntity {
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public int id;
}
