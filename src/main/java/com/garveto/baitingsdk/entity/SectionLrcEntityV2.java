/*
 * Same as SectionLrcEntity, but the JSON id key fills hash_id instead of an id field.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SectionLrcEntityV2 implements Serializable {

    @SerializedName("id")
    public String hash_id;
    @SerializedName("title")
    public String title;
    @SerializedName("section_number")
    public int  section_number;
}
