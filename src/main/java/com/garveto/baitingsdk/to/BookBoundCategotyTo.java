/*
 * Gson model pairing a type string with the ChoiceItem array read from "categories".
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ChoiceItem;

public class BookBoundCategotyTo {

	@SerializedName("type")
	public String type;
	
	@SerializedName("categories")
	public ChoiceItem [] categories;

}
