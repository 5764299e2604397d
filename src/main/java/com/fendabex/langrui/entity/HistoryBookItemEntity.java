/*
 * Describes a book in a history listing. Its classification fields (author, recorder, genre,
 * style, age, dialect and publisher) are each read into the same id, name and head shape.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class HistoryBookItemEntity {
    /**book id**/
    @SerializedName("id")
    public long id;
    /**book  cover**/
    @SerializedName("cover")
    public String cover;

    /**book  name**/
    @SerializedName("title")
    public String title;
    /**book  description**/
    @SerializedName("description")
    public String description;
    /**book  status**/
    @SerializedName("status")
    public String status;

    /**
     * Each of these nested objects is null when its key is absent. A present object that lacks
     * some keys has a null name or head and an id of 0.
     */
    @SerializedName("author")
    public SimpleIdAndNameEntity author;

    @SerializedName("recorder")
    public SimpleIdAndNameEntity recorder;

    @SerializedName("genre")
    public SimpleIdAndNameEntity genre;

    @SerializedName("style")
    public SimpleIdAndNameEntity style;

    @SerializedName("age")
    public SimpleIdAndNameEntity age;

    @SerializedName("dialect")
    public SimpleIdAndNameEntity dialect;

    @SerializedName("publisher")
    public SimpleIdAndNameEntity publisher;
    /**Is it a whole book*/
    @SerializedName("is_bundle")
    public boolean is_bundle;
}
