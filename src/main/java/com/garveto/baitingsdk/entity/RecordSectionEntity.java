/*
 * A section to be recorded: its text with its length and a record count, plus a time limit.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class RecordSectionEntity {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("text")
    public String  text;

    /**
     * An int field is 0 when its key is absent, so a real zero cannot be told apart from a missing
     * value.
     */
    @SerializedName("record_count")
    public int record_count;

                    @SerializedName("text_length")
    public int text_length;


    @SerializedName("time_limit")
    public long time_limit;                //录制最大时间


}
