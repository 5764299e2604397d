/*
 * Gson model of one search response, with a separate list for each result kind. Authors and
 * recorders come as id-and-name pairs, books as history item entities and booklists as book
 * entities, plus radios and events. A kind missing from the JSON leaves its field null.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.BookEntity;
import com.fendabex.langrui.entity.EventEntity;
import com.fendabex.langrui.entity.HistoryBookItemEntity;
import com.fendabex.langrui.entity.RadioEntity;
import com.fendabex.langrui.entity.SimpleIdAndNameEntity;

import java.util.ArrayList;

public class SearchResultTo {
	@SerializedName("authors")
	public ArrayList<SimpleIdAndNameEntity> authors;
	@SerializedName("recorders")
	public ArrayList<SimpleIdAndNameEntity> recorders;
	@SerializedName("books")
	public ArrayList<HistoryBookItemEntity> books;
	@SerializedName("booklists")
	public ArrayList<BookEntity> booklists;
	@SerializedName("radios")
	public ArrayList<RadioEntity> radios;
	@SerializedName("events")
	public ArrayList<EventEntity> events;

}
