/*
 * Maps a type string, and an array of choice items read from the categories key.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.o.ChoiceItem;

public class BookBoundCategotyTo {
	@SerializedName("type")
	public String type;
	@SerializedName("categories")
	public ChoiceItem[] categories;
}
