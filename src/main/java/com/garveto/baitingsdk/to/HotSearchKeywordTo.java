/*
 * Gson fills the list from the reply's "hot_keywords" array; the list is null when that key is
 * absent.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 热门搜索词
 */
public class HotSearchKeywordTo {

    @SerializedName("hot_keywords")
    private List<String> hot_keywords;

    public List<String> getHot_keywords() {
        return hot_keywords;
    }
}
