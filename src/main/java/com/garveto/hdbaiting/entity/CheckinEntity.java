/*
 * Gson reads a check-in reply into this class: a flag for today and a day count.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class CheckinEntity {
    @SerializedName("checked_today")
    public boolean checked_today;
    @SerializedName("days")
    public int days;

}
