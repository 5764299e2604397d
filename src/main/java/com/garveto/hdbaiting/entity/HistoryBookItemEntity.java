/*
 * Book details used by HistoryBookEntity and ProductEntity. Most of its attributes are
 * SimpleIdAndNameEntity objects.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HistoryBookItemEntity implements Serializable{

    @SerializedName("publisher")
    public SimpleIdAndNameEntity publisher;
    @SerializedName("title")
    public String title;
    @SerializedName("is_bundle")
    public boolean is_bundle;
    @SerializedName("dialect")
    public SimpleIdAndNameEntity dialect;
    @SerializedName("recorder")
    public SimpleIdAndNameEntity recorder;
    @SerializedName("description")
    public String description;
    @SerializedName("style")
    public SimpleIdAndNameEntity style;
    @SerializedName("age")
    public SimpleIdAndNameEntity age;
    @SerializedName("cover")
    public String cover;
    /**
     * Both a single author and an authors list are mapped. Each is filled only from its own key,
     * so one may be null while the other is set.
     */
    @SerializedName("author")
    public SimpleIdAndNameEntity author;
    @SerializedName("status")
    public String status;
    @SerializedName("id")
    public long id;
    @SerializedName("genre")
    public SimpleIdAndNameEntity genre;
    @SerializedName("authors")
    public List<SimpleIdAndNameEntity> authors;
    /**
     * The same split as author and authors applies to recorder and recorders.
     */
    @SerializedName("recorders")
    public List<SimpleIdAndNameEntity> recorders;


}
