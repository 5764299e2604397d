/*
 * Pairs a favorite record with a count of favorites.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.BookBoundFavorite;

public class BookBoundFavoriteTo {
	public BookBoundFavorite favorite;
	public int count_of_favorite;
}
