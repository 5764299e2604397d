/*
 * Named ArrayList subtype holding book favorite entities.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.BookFavoriteEntity;

import java.util.ArrayList;

public class BookFavoriteTo extends ArrayList<BookFavoriteEntity> {
	private static final long serialVersionUID = 1L;
}
