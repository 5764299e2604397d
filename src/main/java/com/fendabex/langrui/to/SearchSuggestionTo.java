/*
 * Gson model holding the suggested keyword strings under the JSON key keyword.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

// 搜索建议
public class SearchSuggestionTo {
	@SerializedName("keyword")
	public ArrayList<String> keyword;
}
