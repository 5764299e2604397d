/*
 * One home item from JSON: a long content id with its type, a cover with an int width, a tag with
 * its color and a title.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BoothHomeEntity {
    
    @SerializedName("content_id")
	public long content_id;
    @SerializedName("content_type")
	public String content_type;
    @SerializedName("cover")
	public String cover;
    @SerializedName("cover_width")
	public int cover_width;
    @SerializedName("tag")
	public String tag;
    @SerializedName("tag_color")
	public String tag_color;
    @SerializedName("title")
	public String title;
	
}
