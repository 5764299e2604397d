/*
 * A VIP alert: title, image, content and display types, and a time window with a display
 * frequency.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class VipAlertEntity {

    @SerializedName("title")
    public String  title;

    @SerializedName("image")
    public String  image;

    @SerializedName("content_type")
    public String content_type;

    @SerializedName("display_type")
    public String display_type;

    /**
     * The times and the frequency stay strings, so no format or order check happens here; a
     * missing key leaves the field null.
     */
    @SerializedName("start_time")
    public String start_time;                //开始时间

    @SerializedName("end_time")
    public String end_time;                //结束时间

    @SerializedName("freq")
    public String freq;                //展示周期
}
