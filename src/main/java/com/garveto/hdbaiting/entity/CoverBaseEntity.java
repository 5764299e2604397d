/*
 * Adds cover and title keys to whatever ValueKeyImpl already maps, so Gson fills both layers from
 * one object.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.o.ValueKeyImpl;

public class CoverBaseEntity extends ValueKeyImpl {
    @SerializedName("cover")
    public String cover;
    @SerializedName("title")
    public String title;

}
