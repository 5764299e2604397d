/*
 * A generic id, name and head record, used across these files for authors, hosts, genres and other
 * labelled references.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class SimpleIdAndNameEntity {

    /**id */
    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;

    @SerializedName("head")
    public String head;
}
