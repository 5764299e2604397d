/*
 * Pairs a type string with the array of ChoiceItem categories read from JSON.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.o.ChoiceItem;

public class BookBoundCategotyTo {

	@SerializedName("type")
	public String type;
	@SerializedName("categories")
	public ChoiceItem[] categories;
}
