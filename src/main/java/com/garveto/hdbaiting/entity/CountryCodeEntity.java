package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the asset country_code.json: the zone's name with its calling code, e.g. "中国 +86".
 */
public class CountryCodeEntity {
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
