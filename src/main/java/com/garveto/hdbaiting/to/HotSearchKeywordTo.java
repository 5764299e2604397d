package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The hot search keywords, most searched first.
 */
public class HotSearchKeywordTo {
	@SerializedName("hot_keywords")
	private List<String> hot_keywords;

	public List<String> getHot_keywords() {
		return hot_keywords;
	}
}
