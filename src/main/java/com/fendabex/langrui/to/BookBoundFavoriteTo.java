/*
 * A favorite record with a count; it has no annotations, so the JSON keys must equal the field
 * names.
 */
package com.fendabex.langrui.to;

import com.fendabex.langrui.entity.BookBoundFavorite;

public class BookBoundFavoriteTo {

	public BookBoundFavorite favorite;
	public int count_of_favorite;
}
