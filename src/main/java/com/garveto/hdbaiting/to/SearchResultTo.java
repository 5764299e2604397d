/*
 * Holds search results read by Gson, grouped by kind. Books are history book items, recorders and
 * authors are id-and-name pairs, booklists are book entities, and events and radios use their own
 * entities.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.BookEntity;
import com.garveto.hdbaiting.entity.EventEntity;
import com.garveto.hdbaiting.entity.HistoryBookItemEntity;
import com.garveto.hdbaiting.entity.RadioEntity;
import com.garveto.hdbaiting.entity.SimpleIdAndNameEntity;

import java.util.ArrayList;

/**
 * ClassName :  SearchResultTo
 * PackageName: com.garveto.hdbaiting.to
 */
public class SearchResultTo {

    @SerializedName("books")
    public ArrayList<HistoryBookItemEntity> books;

    /**
     * Recorders and authors share SimpleIdAndNameEntity, so only the list an entry sits in tells
     * which kind it is.
     */
    @SerializedName("recorders")
    public ArrayList<SimpleIdAndNameEntity> recorders;

    @SerializedName("authors")
    public ArrayList<SimpleIdAndNameEntity> authors;

    @SerializedName("booklists")
    public ArrayList<BookEntity> booklists;

    @SerializedName("events")
    public ArrayList<EventEntity> events;

    @SerializedName("radios")
    public ArrayList<RadioEntity> radios;


}
