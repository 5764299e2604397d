/*
 * Adds the bundle flag, recorder and author to BookBaseEntity, and is in turn extended by
 * BookEntity.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class BookSimpleEntity extends BookBaseEntity {
    @SerializedName("is_bundle")
    public boolean is_bundle;
    @SerializedName("recorder")
    public RecorderSimpleEntity recorder;
    @SerializedName("author")
    public AuthorSimpleEntity author;
}
