/*
 * Gson binding for a search response, with one ArrayList per result kind: books, booklists,
 * authors, recorded books, radios, recorders, events and record topics. Each list stays null when
 * its key is absent.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.AuthorSimpleEntity;
import com.garveto.baitingsdk.entity.BookBaseEntity;
import com.garveto.baitingsdk.entity.BookEntity;
import com.garveto.baitingsdk.entity.EventEntity;
import com.garveto.baitingsdk.entity.RadioEntity;
import com.garveto.baitingsdk.entity.RecordEntity;
import com.garveto.baitingsdk.entity.RecorderSimpleEntity;

import java.util.ArrayList;

public class SearchResultTo {
    @SerializedName("books")
    public ArrayList<BookEntity> books;
    /**
     * Booklist hits are read with the base book type, BookBaseEntity.
     */
    @SerializedName("booklists")
    public ArrayList<BookBaseEntity> booklists;
    @SerializedName("authors")
    public ArrayList<AuthorSimpleEntity> authors;
    @SerializedName("record_books")
    public ArrayList<RecordEntity> record_books;
    @SerializedName("radios")
    public ArrayList<RadioEntity> radios;
    @SerializedName("recorders")
    public ArrayList<RecorderSimpleEntity> recorders;
    @SerializedName("events")
    public ArrayList<EventEntity> events;
    /**
     * Record topics use RecordEntity, the same element type as record_books.
     */
    @SerializedName("record_topics")
    public ArrayList<RecordEntity> record_topics;
}
