/*
 * Named list type that Gson fills from a JSON array of BooklistFavoriteEntity.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.BooklistFavoriteEntity;

import java.util.ArrayList;

public class BooklistFavoriteTo extends ArrayList<BooklistFavoriteEntity> {

    private static final long serialVersionUID = 1L;
}
