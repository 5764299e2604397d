/*
 * Recursive Gson target: each column holds children of the same type, so the JSON forms a tree of
 * any depth.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EBookColumnsEntity {
    @SerializedName("children")
    public List<EBookColumnsEntity> children;
    @SerializedName("id")
    public String id;
    @SerializedName("columnType")
    public String columnType;
    @SerializedName("parentId")
    public String parentId;
    @SerializedName("name")
    public String name;

    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("sort")
    public int sort;

}
