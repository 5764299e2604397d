/*
 * A level, held as an int id and a title, both bound by Gson.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class LevelSimpleEntity {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
}
