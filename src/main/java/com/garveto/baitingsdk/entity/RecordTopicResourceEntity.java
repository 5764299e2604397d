/*
 * Pairs a record book with a record section; either stays null if its key is missing.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RecordTopicResourceEntity {

    @SerializedName("record_book")
    public RecordBookEntity record_book;

    @SerializedName("record_section")
    public RecordSectionEntity record_section;
}
