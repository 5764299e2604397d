/*
 * Gson target for a carousel item's view, holding a path string and a name string.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class CarouselContentViewEntity {
    @SerializedName("path")
    public String path;
    @SerializedName("name")
    public String name;

}
