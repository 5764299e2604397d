/*
 * Terms text split into header, content and footer strings, each null if missing.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class TermsEntity {

    @SerializedName("header")
    public String  header;

    @SerializedName("content")
    public String  content;

    @SerializedName("footer")
    public String  footer;

}
