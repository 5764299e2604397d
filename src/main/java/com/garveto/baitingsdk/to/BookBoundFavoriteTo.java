/*
 * Gson model for a collection favourite response.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.BookBoundFavorite;

/**
 * 合辑的收藏
 */
public class BookBoundFavoriteTo {

    /**
     * This field has no SerializedName, so Gson matches it by the field name "favorite".
     */
    public BookBoundFavorite favorite;

    @SerializedName("count_of_favorite")
    public int count_of_favorite;// 总共收藏书的数量
}
