/*
 * Named ArrayList subtype holding book history entities.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.BookHistoryEntity;

import java.util.ArrayList;

public class BookHistoryTo extends ArrayList<BookHistoryEntity> {
	private static final long serialVersionUID = 1L;
}
