/*
 * Callback carrying the book id when a cancel-favorite click happens.
 */
package com.garveto.hdbaiting.listener;

public interface CancleBookCollectListener {
    void onCancelFavoriteClick(String bookId);
}
