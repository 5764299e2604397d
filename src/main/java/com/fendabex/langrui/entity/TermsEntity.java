/*
 * Terms text split into header, content and footer strings as read from JSON.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class TermsEntity {

    @SerializedName("header")
    public String header;
    @SerializedName("content")
    public String content;
    @SerializedName("footer")
    public String footer;
}
