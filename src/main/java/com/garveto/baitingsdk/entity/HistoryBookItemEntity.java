/*
 * Serializable Gson target for a book in history, with descriptive strings, a bundle flag and
 * several SimpleIdAndNameEntity references.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HistoryBookItemEntity implements Serializable {
    @SerializedName("age")
    public SimpleIdAndNameEntity age;
    @SerializedName("dialect")
    public SimpleIdAndNameEntity dialect;
    @SerializedName("genre")
    public SimpleIdAndNameEntity genre;
    @SerializedName("style")
    public SimpleIdAndNameEntity style;
    @SerializedName("is_bundle")
    public boolean is_bundle;
    @SerializedName("description")
    public String description;
    @SerializedName("status")
    public String status;
    /**
     * A long here, while HistoryBookEntity keeps its id as a string, so the two cannot be compared
     * without conversion.
     */
    @SerializedName("id")
    public long id;
    @SerializedName("cover")
    public String cover;
    @SerializedName("publisher")
    public SimpleIdAndNameEntity publisher;
    /**
     * Both the single recorder and the recorders list are mapped; nothing here keeps them
     * consistent, and either may be null.
     */
    @SerializedName("recorder")
    public SimpleIdAndNameEntity recorder;
    @SerializedName("recorders")
    public List<SimpleIdAndNameEntity> recorders;
    @SerializedName("title")
    public String title;
    @SerializedName("author")
    public SimpleIdAndNameEntity author;
    @SerializedName("authors")
    public List<SimpleIdAndNameEntity> authors;
}
