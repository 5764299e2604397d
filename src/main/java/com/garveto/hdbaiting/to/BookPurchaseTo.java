/*
 * Named ArrayList subtype holding book purchase entities.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.BookPurchaseEntity;

import java.util.ArrayList;

public class BookPurchaseTo extends ArrayList<BookPurchaseEntity> {
	private static final long serialVersionUID = 1L;
}
