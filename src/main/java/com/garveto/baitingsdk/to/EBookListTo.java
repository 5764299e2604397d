/*
 * Gson model wrapping the "books" array, parsed into EBookEntity items.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.EBookEntity;

import java.util.List;

public class EBookListTo {

    @SerializedName("books")
    public List<EBookEntity> books;

}
