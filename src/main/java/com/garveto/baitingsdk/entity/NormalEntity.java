/*
 * Serializable Gson target with an id and a creation-time string, used as the like and favorite
 * record by the like and favorite wrappers in this package.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NormalEntity implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("created_at")
    public String created_at;
}
