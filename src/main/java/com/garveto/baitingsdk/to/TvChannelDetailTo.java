/*
 * TV channel detail: the ValueKeyImpl fields, plus a title, a cover and the channel's list of
 * BookEntity read from "books".
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.BookEntity;
import com.garveto.baitingsdk.o.ValueKeyImpl;

import java.util.List;

public class TvChannelDetailTo extends ValueKeyImpl {
    @SerializedName("title")
    public String title;
    @SerializedName("cover")
    public String cover;

    @SerializedName("books")
    public List<BookEntity> books;


}
