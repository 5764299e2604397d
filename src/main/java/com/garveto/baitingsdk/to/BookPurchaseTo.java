/*
 * Named list type that Gson fills from a JSON array of BookPurchaseEntity.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.BookPurchaseEntity;

import java.util.ArrayList;

public class BookPurchaseTo extends ArrayList<BookPurchaseEntity> {

    private static final long serialVersionUID = 1L;
}
