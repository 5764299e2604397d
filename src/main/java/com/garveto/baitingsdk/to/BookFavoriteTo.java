/*
 * Named list type that Gson fills from a JSON array of BookFavoriteEntity.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.BookFavoriteEntity;

import java.util.ArrayList;

public class BookFavoriteTo extends ArrayList<BookFavoriteEntity> {
    private static final long serialVersionUID = 1L;
}
