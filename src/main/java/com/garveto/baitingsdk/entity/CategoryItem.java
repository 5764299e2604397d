/*
 * Gson target for a category, binding the "id" and "title" strings.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class CategoryItem {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
}
