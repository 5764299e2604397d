/*
 * ValueKeyImpl extended with cover and title; unlike the publisher and style entities it is not
 * Serializable.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ValueKeyImpl;

public class TvChannelEntity extends ValueKeyImpl{

    @SerializedName("cover")
    public String cover;

    @SerializedName("title")
    public String title;

}
