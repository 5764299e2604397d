/*
 * Holds search suggestions. The "keyword" key carries a list of strings, despite its singular
 * name.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * ClassName :  SearchSuggestionTo
 * PackageName: com.garveto.hdbaiting.to
 */
public class SearchSuggestionTo {
    @SerializedName("keyword")
    public ArrayList<String> keyword;
}
