/*
 * Id, name and head strings; RadioEntity uses it as its host, so it must stay Serializable.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleIdAndNameEntity implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("head")
    public String head;
}
