/*
 * A typed list that Gson fills from a JSON array of favorite books.
 */
package com.fendabex.langrui.to;

import com.fendabex.langrui.entity.BookFavoriteEntity;

import java.util.ArrayList;

public class BookFavoriteTo extends ArrayList<BookFavoriteEntity> {
	private static final long serialVersionUID = 1L;
}
