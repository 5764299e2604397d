/*
 * Holds one search-history entry, its text bound to JSON key content.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class SearchHistoryEntity {
	 @SerializedName("content")
	 public String content;
}
