/*
 * Gson model wrapping the "items" array, parsed into EbooksCategoriesItemEntity objects.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.EbooksCategoriesItemEntity;

import java.util.List;

/**
 * 电子书分类的item
 */
public class EbooksCategoriesItemTo {

    @SerializedName("items")
    public List<EbooksCategoriesItemEntity> items;
}
