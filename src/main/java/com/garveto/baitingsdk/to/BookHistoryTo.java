/*
 * Named list type that Gson fills from a JSON array of BookHistoryEntity.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.BookHistoryEntity;

import java.util.ArrayList;

public class BookHistoryTo extends ArrayList<BookHistoryEntity> {

    private static final long serialVersionUID = 1L;
}
