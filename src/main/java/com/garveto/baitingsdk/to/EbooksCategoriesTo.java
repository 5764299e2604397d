/*
 * Serializable Gson model wrapping the "categories" list of CategoryItem; Gson uses the explicit
 * no-arg constructor to create it.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.CategoryItem;

import java.io.Serializable;
import java.util.List;

/**
 * 电子书分类
 */
public class EbooksCategoriesTo implements Serializable {

    public EbooksCategoriesTo() {
    }

    @SerializedName("categories")
    public List<CategoryItem> categories;
}
