/*
 * Gson mapping of check-in status: the day count and whether today is already checked in.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class CheckinEntity {
    @SerializedName("days")
    public int days;
    @SerializedName("checked_today")
    public boolean checked_today;
}
